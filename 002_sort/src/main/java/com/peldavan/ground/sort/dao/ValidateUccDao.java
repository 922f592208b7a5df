package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.service.IssException;

/**
 *  ASGNPF asgnPFuccShippers read Information from a File and save it in a cache
 *
 */

public interface ValidateUccDao {

	/**
     * Used in scan offload processing to determine if the barcode corresponds to a known UCC Shipper.
     * 
     * @param siteId the site whose UCC Shippers are checked.
     * @param barcode the scanned barcode.
     * @return true if the barcode corresponds to a known UCC Shipper. False otherwise.
     * @throws IssException
     */
	boolean validateUcc(String siteId, String barcode) throws IssException;

	/**
     * Returns the number of known UCC Shippers for a site.
     * 
     * @param siteId the site whose UCC Shippers are counted.
     * @return the number of UCC Shippers loaded from the ASGNPF file.
     * @throws IssException in the case of any error.
     */
	int getUccShippersCount(String siteId) throws IssException;
}
