/*
 * Handles a trailer-load scan by parsing the barcode, asking the disk lookup service for the open
 * package, then asking the assignment service for a chute by that package's zipcode. Both service
 * URLs come from environment properties, and both calls go through the injected RestTemplate. Each
 * failure is caught and turned into a text message on the returned response, so callers get a
 * response object even when a lookup fails.
 */
package com.peldavan.ground.sort.controller.handler.impl;

import com.peldavan.ground.sort.controller.handler.TrailerLoadLookupHandler;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.BarcodeType;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.LookupResponse;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.IssValidationException;
import com.peldavan.ground.sort.service.model.LookupScanResponse;
import com.peldavan.ground.sort.service.util.BarcodeUtils;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service("trailerLoadLookupHandler")
public class TrailerLoadLookupHandlerImpl implements TrailerLoadLookupHandler {
	

	
	@Autowired
	Environment env;
	
	@Autowired
	private RestTemplate restTemplate;


	
	
private static final Logger LOG = Logger.getLogger (TrailerLoadLookupHandlerImpl.class);
	/**
	 * The objects created at the start are replaced by the service results. On any error the
	 * response keeps only its out message, with no barcode id or chute assignment set.
	 */
	@Override
	public LookupScanResponse doTrailerLoadLookupScan(String userId, String siteName, String barcode) {
		LookupScanResponse response = new LookupScanResponse();
		OpenPackage openPackage = new OpenPackage();
		ChuteAssignment chuteAssignment = new ChuteAssignment();
		try {
			// A blank barcode fails here with IssValidationException, so neither service is called
			// and the response reads "Iss Validation Exception!".
			Barcode barcodeInfo = parseBarcode(barcode);
			LOG.debug("Scanned Barcode[" + barcode + "], Track1 ["
					+ barcodeInfo.getTrack1() 
					+ "], Track2["+ barcodeInfo.getTrack2()
					+ "], Track3 ["+ barcodeInfo.getTrack3() + "].");
			/**
			 * Invoke disk lookup service
			 */
			

			String diskLookupUrl =  env.getProperty("disk-lookup.service.endpoint");
			LOG.info ("before calling the disk-lookup-service endpoint{}"	+ diskLookupUrl);
			
			// The barcode is appended to the configured endpoint as one encoded path segment, so the
			// property must already end with its separator. For example, "…/lookup/" and "123" give
			// "…/lookup/123". If the property is unset, the URL starts with "null".
			LookupResponse lookupResponse = restTemplate.getForObject (UriComponentsBuilder.fromUriString(diskLookupUrl + "{barcode}").encode().buildAndExpand(barcode).toUri(),LookupResponse.class);
			
			// If the disk service returns no body, this line throws NullPointerException. A null
			// open package fails instead at the zipcode read below. Both cases end in the general
			// catch as "Invalid tracking id".
			openPackage = lookupResponse.getOpenPackage();
			
				LOG.info ("lookup service response " + openPackage);
			
			/**
			 * Invoke Assignment Lookup Service using the response
			 * from disk lookup service
			 */
			
			
			
			 String assignmentLookupUrl =  env.getProperty("assignment-lookup.service.endpoint");
			LOG.info ("before calling the assignment-lookup.service.endpoint {}" +assignmentLookupUrl	);
			
			// The zipcode from the first call is expanded into the URL in the same way as the
			// barcode, so this call must follow the disk lookup and this property must also end
			// with its separator. For example, zipcode 12345 gives "…/12345".
			chuteAssignment = restTemplate.getForObject (UriComponentsBuilder.fromUriString(assignmentLookupUrl + "{zipcode}").encode().buildAndExpand(String.valueOf(openPackage.getZipcode())).toUri(),ChuteAssignment.class);
			
			
			response.setChuteAssignment(chuteAssignment);
			response.setBarcodeId(barcode);
			// An empty body from the assignment service leaves the chute null and produces the
			// same "Invalid tracking id" text as an unexpected error, though the barcode id is
			// still set.
			if (chuteAssignment != null) {
				String responseMessage = "For Barcode (" +barcode +"), package is successfully assigned to Chute <"	+ chuteAssignment.getChute() + "#>)";
				response.setOutMessages(responseMessage);
			} else {
				response.setOutMessages( "Invalid tracking id"); 
				}
			
		
		} catch (MessageParseException e) {
			
			response.setOutMessages( "Error parsing message!"); 
		} catch (IssValidationException bve) {
			LOG.debug(bve);
			response.setOutMessages("Iss Validation Exception!" );
		} catch (IssException e) {
			LOG.error("IssException caught in request from " + siteName + " UserId:" + userId, e);
			response.setOutMessages("Iss Exception!" );

		} catch (Exception e) {
			LOG.error("General error caught in request from " 	+ siteName + " UserId:" + userId, e);
			response.setOutMessages( "Invalid tracking id" );

		}
		
		return response;
	}


	/**
	 * Function that parses out a scanned barcode to get metrics.
	 * 
	 * @param scannedBarcode
	 * @return Barcode
	 * @throws IssException 
	 * @throws MessageParseException 
	 */
	@Override
	public Barcode parseBarcode(String scannedBarcode) throws IssException, MessageParseException {
		/* Check for valid barcode. */
		if (StringUtils.isBlank(scannedBarcode)) {
			// Whitespace-only input counts as blank here and is rejected like null.
			throw new IssValidationException("INVALID_BARCODE", "Null Barcode received.");
		}
			Barcode barcode = BarcodeUtils.parseBarcodeString(scannedBarcode);
			
			/* Non-EPIC barcodes are returned as parsed. */
			if (!barcode.getBarcodeType().equals(BarcodeType.EPIC))
				return barcode;
	
			/* Express barcodes are returned as parsed. */
			if (barcode.isExpress())
				return barcode;
					
			return barcode;
		} 

}
