/*
 * Contract for the trailer-load lookup: one method runs the full scan lookup and returns a
 * response, and the other turns a raw scan into a Barcode or throws.
 */
package com.peldavan.ground.sort.controller.handler;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.model.LookupScanResponse;

public interface TrailerLoadLookupHandler {

	public LookupScanResponse doTrailerLoadLookupScan (String userId, String siteName, String barcode);

	public Barcode parseBarcode (String scannedBarcode) throws IssException, MessageParseException;

}
