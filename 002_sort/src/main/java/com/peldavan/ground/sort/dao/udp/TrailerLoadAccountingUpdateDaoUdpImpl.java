/*
 * Sends a trailer load accounting update for one scanned or offloaded package to a named site. The
 * update combines the new offload record with the previous values carried by a
 * ScanOffloadMetResponse. updateTrailerLoadAccounting validates its inputs, takes one message id,
 * builds a 23-field request and sends it through sendStringMessageWithBackup. The confirmed reply
 * is expected to hold two elements but is not used, so the method returns nothing and reports
 * problems only by throwing.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.TrailerLoadAccountingDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Data Access Object, translating service/business layer requests
 * into bytes to be sent to the MET.  Handles translations of
 * MET Trailer Load Accounting Update messages.
 * 
  */
public class TrailerLoadAccountingUpdateDaoUdpImpl extends BackupEnabledBaseUdpDao
		implements TrailerLoadAccountingDao {
		
	public TrailerLoadAccountingUpdateDaoUdpImpl (ServiceLookupClient serviceLookupClient) {
	    super(serviceLookupClient, IssMessageType.ACCOUNTING_TRAILER_LOAD_UPDATE.code());
	}
	
	private final String ACCT_TRAILER_LOAD_UPDATE_PREFIX = IssMessageType.ACCOUNTING_TRAILER_LOAD_UPDATE.code();
	/**
	 * This is the reply size handed to confirmResponseMessage. No element of the reply is read
	 * afterwards.
	 */
	private static final int ACCT_TRAILER_LOAD_UPDATE_MESSAGE_ELEMENTS = 2;
	public static final String ACCT_TRAILER_LOAD_UPDATE_DATE_FORMAT="yyyyMMdd";
	
	private static final Logger log = Logger.getLogger(TrailerLoadAccountingUpdateDaoUdpImpl.class);

	@Override
	public void updateTrailerLoadAccounting(String siteName, IssScanOffload offloadRecord, 
								ScanOffloadMetResponse scanOffloadMetResponse)
								throws MessageParseException, IssException {

		if (StringUtils.isEmpty(siteName)) {
			throw new IllegalArgumentException(
					"machineName may not be empty");
		}

		if (offloadRecord == null) {
			throw new IllegalArgumentException(
					"offloadRecord may not be null");
		}

		// The package details must carry a track id. A record without one is refused before a
		// message id is taken.
		if (StringUtils.isEmpty(offloadRecord.getPackageDetails().getTrackId())) {
			throw new IllegalArgumentException(
					"offloadRecord barcode may not be null");
		}
		if (scanOffloadMetResponse == null) {
			throw new IllegalArgumentException(
					"scanOffloadMetResponse may not be null");
		}

		// The same id goes into the request body, the send prefix and the reply check.
		int messageId = getNextMessageId();
		// The confirmed array is discarded. A normal return means no MessageParseException or
		// IssException came out of sending or confirming.
		confirmResponseMessage(
			sendStringMessageWithBackup(siteName,
							buildRequestMsg( messageId,
											offloadRecord, 
											scanOffloadMetResponse),
											getMessagePrefix(messageId)), ACCT_TRAILER_LOAD_UPDATE_MESSAGE_ELEMENTS, messageId);
	}

	/** 
	 * Method constructs the class specific message string
	 */
	String buildRequestMsg(int messageId, IssScanOffload offloadRecord,
											ScanOffloadMetResponse scanOffloadMetResponse) {
		// Fields are positional: three header fields, four current device fields and four previous
		// ones, then the trailer pair and the previous trailer pair. After those come barcode,
		// weight, previous scan app, four misload fields and the assigned lane, 23 fields in all,
		// each ended by a semicolon.
		StringBuilder message = new StringBuilder();

		message.append(ACCT_TRAILER_LOAD_UPDATE_PREFIX);
		message.append(";");
		message.append(messageId);
		message.append(";");
		message.append("9999");
		message.append(";");
		message.append(replaceNull(offloadRecord.getDevice()));
		message.append(";");
		message.append(replaceNull(offloadRecord.getDeviceNumber()));
		message.append(";");
		message.append(replaceNull(offloadRecord.getManagementCode()));
		message.append(";");
		message.append(replaceNull(offloadRecord.getDischarge())); 
		message.append(";");
		// previous values from scan/offload response
		message.append(replaceNull(scanOffloadMetResponse.getPreviousDevice()));
		message.append(";");
		message.append(replaceNull(scanOffloadMetResponse.getPreviousDeviceNum()));
		message.append(";");
		message.append(replaceNull(scanOffloadMetResponse.getPreviousTiIndex()));
		message.append(";");
		message.append(replaceNull(scanOffloadMetResponse.getPreviousChute()));
		message.append(";");
		// new values from scan/offload
		message.append(replaceNull(offloadRecord.getTrailer()));
		message.append(";");
		message.append(replaceNull(offloadRecord.getTrailerPrefix()));
		message.append(";");
		// previous values from scan/offload response
		message.append(replaceNull(scanOffloadMetResponse.getPreviousTrailer()));
		message.append(";");
		message.append(replaceNull(scanOffloadMetResponse.getPreviousTrailerPrefix()));
		message.append(";");
		// barcode from scan/offload
		message.append(replaceNull(offloadRecord.getPackageDetails().getBarcode()));
		message.append(";");
		// weight from package details
		message.append(replaceNull(offloadRecord.getPackageDetails().getWeight()));
		message.append(";");
		// previous scan app
		message.append(replaceNull(scanOffloadMetResponse.getPreviousScanApp()));
		message.append(";");
		// misload values from scan/offload
		message.append(replaceNull(offloadRecord.getCurrentMisload())); 
		message.append(";");
		message.append(replaceNull(offloadRecord.getPreviousMisload()));
		message.append(";");	
		message.append(replaceNull(offloadRecord.getPreviousMisloadChute()));
		message.append(";");
		message.append(replaceNull(offloadRecord.getPreviousMisloadDevice()));
		message.append(";");
		// The assigned lane is the last field, and the message ends with its semicolon like every
		// field before it.
		message.append(replaceNull(offloadRecord.getAssignedLane()));
		message.append(";");
		
		return message.toString();
	}
	

	/**
	 * StringBuilder.append(Object) would write the word null for a missing value. Here a missing
	 * value becomes an empty field.
	 */
	private Object replaceNull(Object o) {
		return (o == null) ? "" : o;
	}
}
