/*
 * Declares an open-package lookup by parsed Barcode and an update that takes a package plus a
 * Calendar date.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.OpenPackage;

import java.util.Calendar;

public interface OpenPackageService {
	
	/**
	 * The implementation delegates straight to the DAO.
	 */
	public OpenPackage queryBarcode(String machineName, Barcode barcode) throws MessageParseException, IssException;
	public void updateOpf(String machineName, OpenPackage opf, Calendar opfDate) throws MessageParseException, IssException;

}
