package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.HazmatInfo;
import com.peldavan.ground.sort.service.IssException;

/**
 * Remote hazmat lookup for a package and its chute assignment. Reply parse errors surface as
 * MessageParseException.
 */
public interface HazmatDao {
	HazmatInfo queryHazmat(String siteId, ChuteAssignment chuteAssignment, String barcode, String sorterId,
			String[] hazMatCodes, String packageId, String expectedDate) throws MessageParseException, IssException;
}
