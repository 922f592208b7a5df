/*
 * Looks up open-package records by handing the machine name and parsed Barcode to OpenPackageDao,
 * and returns its result unchanged.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.dao.OpenPackageDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.OpenPackageService;

import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;

public class OpenPackageServiceImpl implements OpenPackageService {

	@Autowired
	OpenPackageDao openPackageDao;

	@Override
	public OpenPackage queryBarcode(String machineName, Barcode barcode)
			throws MessageParseException, IssException {
		// There are no null or blank checks here: the DAO gets exactly what the caller passed, and
		// its exceptions propagate.
		return openPackageDao.queryBarcode(machineName, barcode);
	}

	@Override
	public void updateOpf(String machineName, OpenPackage opf, Calendar opfDate)
			throws MessageParseException, IssException {
	}

}
