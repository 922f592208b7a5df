package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.service.IssException;

/**
 * Checks barcodes against per-site label rules and reports how many rules are loaded for a site.
 */
public interface BarcodeValidationDao {

	/**
	 * Barcode Validations against confPFvalidLabelFile. Returns true if the barcode passes all validations. 
	 * @param barcode
	 * @throws IssException 
	 */
	public abstract boolean validateBarcode(String siteId, String barcode) throws IssException;

	/**
	 * Get the number of records loaded in memory from confPFvalidLabelFile.
	 * @return
	 * @throws IssException 
	 */
	public int getValidLabelFileCount(String siteId) throws IssException;

}
