/*
 * Validates scanned barcodes in stages and builds a Barcode from them. parseBarcode rejects blank
 * input, checks the trimmed string against the site's barcode table and parses it with
 * BarcodeUtils. Only for non-Express EPIC barcodes does it also check the product index.
 * validateUccBarcode tells UCC barcodes that are not on file apart from invalid ones. Each
 * rejection is an IssValidationException whose code names the case.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.dao.BarcodeValidationDao;
import com.peldavan.ground.sort.dao.ProductIndexDao;
import com.peldavan.ground.sort.dao.ValidateUccDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.BarcodeType;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.service.BarcodeValidationService;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.IssValidationException;
import com.peldavan.ground.sort.service.util.BarcodeUtils;

import org.codehaus.plexus.util.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BarcodeValidationServiceImpl implements BarcodeValidationService {

	@Autowired
	ProductIndexDao productIndexDao;

	@Autowired
	BarcodeValidationDao barcodeValidationDao;

	@Autowired
	ValidateUccDao validateUccDao;

	@Override
	public Barcode parseBarcode(String machineName, String userId, String macAddress,
			SiteDetails site, String barcodeString) throws IssException, MessageParseException {

		// This runs before the trim, so whitespace-only input is rejected here and never reaches
		// the DAO as an empty string.
		if (StringUtils.isBlank(barcodeString)) {
			throw new IssValidationException("INVALID_BARCODE","Null Barcode received.");
		}

		// All later lookups and the parse use the trimmed value, so " 123 " is checked as "123".
		barcodeString = barcodeString.trim();

		// query barcode table
		if (!barcodeValidationDao.validateBarcode(site.getSiteId(), barcodeString)) {
			throw new IssValidationException("INVALID_BARCODE",
					"Invalid Barcode in request for " + machineName + " UserId:" + userId
					+ " MAC:" + macAddress + "Barcode: " + barcodeString);
		}

		// parse barcode string
		Barcode barcode = BarcodeUtils.parseBarcodeString(barcodeString);

		// if not an EPIC, return it
		if (!barcode.getBarcodeType().equals(BarcodeType.EPIC)) {
			return barcode;
		}

		// if Express, return it
		if (barcode.isExpress()) {
			return barcode;
		}

		// query product index table for Non-Express
		if (!productIndexDao.queryProductIndex(machineName, barcodeString)) {
			throw new IssValidationException("INVALID_PRODUCT_INDEX",
					"Invalid product index in barcode for " + machineName + " UserId:" + userId
					+ " MAC:" + macAddress + "Barcode: " + barcodeString);
		}

		return barcode;
	}

	@Override
	public void validateUccBarcode(String machineName, String userId, String macAddress,
			SiteDetails site, String barcodeString, boolean uccOnFile)
					throws IssException {

		// Order matters: an on-file UCC, and any barcode that BarcodeUtils does not treat as
		// Track2, both pass before any DAO call.
		if (uccOnFile) {
			// must be on file
			return;
		}

		if (!BarcodeUtils.isTrack2(barcodeString)) {
			// not a UCC barcode, let it pass
			return;
		}

		// A true result yields NOT_ON_FILE, and a false result falls through to INVALID_BARCODE.
		// So a Track2 barcode that is not on file never returns normally.
		if (validateUccDao.validateUcc(site.getSiteId(), barcodeString)) {
			// NOT ON FILE
			throw new IssValidationException("NOT_ON_FILE",
					"Not On File UCC Barcode in request for " + machineName + " UserId:" + userId
					+ " MAC:" + macAddress);
		}

		throw new IssValidationException("INVALID_BARCODE",
				"Invalid Barcode in request for " + machineName + " UserId:" + userId + " MAC:"
				+ macAddress);
	}

}
