/*
 * Exposes a GET endpoint that takes a user id and a scanned barcode from the URL path. It passes
 * them with a fixed site name to the lookup handler and returns the handler's response as the
 * response body.
 */
package com.peldavan.ground.sort.controller;

import com.peldavan.ground.sort.controller.handler.TrailerLoadLookupHandler;
import com.peldavan.ground.sort.service.model.LookupScanResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/trailerload")
public class TrailerLoadController {
	private static final Logger LOG = Logger.getLogger (TrailerLoadController.class);

	@Autowired
	TrailerLoadLookupHandler trailerLoadLookupHandler;

	/**
	 * The scanned message is the barcode itself, and the request object is accepted but never
	 * read.
	 */
	@RequestMapping(value = "/lookup/{userId}/{scanEventMessage}/",  method = RequestMethod.GET)
	@ResponseBody
	public LookupScanResponse doLookupScan(@PathVariable String userId, 
			@PathVariable String scanEventMessage, 
			HttpServletRequest request) {
		/**
		 * The site name is fixed here and not taken from the request.
		 */
		String siteName = "WOOD";
		if (LOG.isInfoEnabled()) LOG.info ("Received LookupScan for barcode " + scanEventMessage + ", user " + userId); 
		// The shown handler implementation catches its own failures and puts an error text in the
		// response, so this call returns a response instead of throwing.
		LookupScanResponse lookupScanResponse = trailerLoadLookupHandler.doTrailerLoadLookupScan (userId, siteName, scanEventMessage);
		if (LOG.isInfoEnabled()) LOG.info ("Completed LookupScan for barcode " + scanEventMessage 
				+ ", success true, response "); 
		return lookupScanResponse;
	}
}
