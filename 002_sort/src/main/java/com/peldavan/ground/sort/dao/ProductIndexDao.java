package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.service.IssException;

/**
 *  Reads Site Db information from ISS_PROD_IX table.
 */

public interface ProductIndexDao {
    /**
     * Gives a yes or no answer for the origin service area code of the barcode at the site.
     */
    public boolean queryProductIndex(String siteName, String barcode) throws MessageParseException, IssException;
}
