/*
 * Declares the lookup of an open package in the MET database by site and scanned barcode, with
 * parse and service failures reported as checked exceptions.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;

/**
 * Reads MET database for finding open package.
 */
public interface OpenPackageDao {
   OpenPackage queryBarcode(String siteId, Barcode barcode) throws MessageParseException, IssException;

}
