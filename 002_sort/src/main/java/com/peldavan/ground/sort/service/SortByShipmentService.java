/*
 * Declares one step that sorts a package by shipment from dock, chute and flag strings plus site,
 * barcode, open package and assignment data. It returns a String and raises IssValidationException
 * on rejected input.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.model.SiteDetails;

public interface SortByShipmentService {

	/**
	 * Performs sort by shipment.
	 */
	String doSortByShipment(String siteName, String dockType, String chuteToLoad, String mainOfSmallsFlag,
			SiteDetails siteDetails, Barcode barcode, OpenPackage openPackage, IssAssignment issAssignment)
			throws IssValidationException, IssException, MessageParseException;

}
