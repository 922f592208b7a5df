/*
 * Declares a hazmat lookup that yields a HazmatInfo, and two checks that turn a HazmatInfo into an
 * exception when the package may not be loaded.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.HazmatInfo;
import com.peldavan.ground.sort.model.OpenPackage;

public interface HazmatService {
	public HazmatInfo checkHazmat(String siteId, ChuteAssignment chuteAsn, String destination,
			OpenPackage openPackage) throws MessageParseException, IssManagementException, IssException;
	/**
	 * In HazmatServiceImpl this passes silently when hazmat is allowed.
	 */
	void checkEmbargoShipper(HazmatInfo hazmatInfo) throws IssException, IllegalArgumentException;
	void checkReasonCode(HazmatInfo hazmatInfo) throws IssException, IllegalArgumentException;
}
