package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.SiteDetails;

public interface BarcodeValidationService {

	/**
	 * Validates the barcode String and populates a Barcode object containing relevant data extracted from the barcode.
	 */
	Barcode parseBarcode(String machineName, String userId, String macAddress, SiteDetails siteDetails,
			String barcode) throws IssValidationException, IssException, MessageParseException;
	
	/**
	 * Checks a barcode against UCC records. It returns normally when the barcode is accepted and
	 * throws IssValidationException when it is rejected.
	 */
	void validateUccBarcode(String machineName, String userId, String macAddress, SiteDetails siteDetails, String barcode, boolean uccOnFile) throws IssValidationException, IssException;

}
