/*
 * Sends a MET accounting update over UDP and only checks that the reply is well formed.
 * updateMetAccounting validates the site and barcode and takes one message id. It builds a
 * ';'-delimited request from the offload record, the previous-scan response and the assignment,
 * then sends it through the backup-enabled send. The reply is confirmed against two elements and
 * that id, and nothing from it is returned.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.MetAccountingDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class MetAccountingUpdateDaoUdpImpl extends BackupEnabledBaseUdpDao implements MetAccountingDao {

	public MetAccountingUpdateDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.ACCOUNTING_MET_UPDATE.code());
	}

	private final String ACCT_MET_UPDATE_PREFIX = IssMessageType.ACCOUNTING_MET_UPDATE.code();
	/**
	 * Element count handed to confirmResponseMessage; no field of the reply is read by this class.
	 */
	private static final int ACCT_MET_UPDATE_MESSAGE_ELEMENTS = 2;

	/**
	 * The pattern letters give a four-digit year, a two-digit month and a two-digit day with no
	 * separators.
	 */
	public static final String ISS_ACCT_MET_UPDATE_DATE_FORMAT = "yyyyMMdd";

	private static final Logger log = Logger.getLogger(MetAccountingUpdateDaoUdpImpl.class);

	@Override
	public void updateMetAccounting(final String siteName, final IssScanOffload offloadRecord,
			ScanOffloadMetResponse scanOffloadMetResponse, IssAssignment assignment) throws MessageParseException,
			IssException {

		if (StringUtils.isEmpty(siteName)) {
			throw new IllegalArgumentException("siteName may not be empty");
		}

		// Requires a non-null record whose package details carry a non-empty barcode.
		// buildRequestMsg also dereferences scanOffloadMetResponse and assignment, so both must be
		// non-null as well.
		if (offloadRecord == null || StringUtils.isEmpty(offloadRecord.getPackageDetails().getBarcode())) {
			throw new IllegalArgumentException("barcode may not be null");
		}

		// One id serves the request body, the send prefix and the confirmation, so it is taken
		// once and reused.
		final int messageId = getNextMessageId();

		// sendStringMessageWithBackup is used rather than sendStringMessage. The confirmed array
		// is discarded, so a normal return means only that confirmation raised no exception.
		confirmResponseMessage(sendStringMessageWithBackup(siteName,
				buildRequestMsg(messageId, offloadRecord, scanOffloadMetResponse, assignment),
				getMessagePrefix(messageId)), ACCT_MET_UPDATE_MESSAGE_ELEMENTS, messageId);
	}

	/**
	 * Fields come from three sources in a fixed mix: the offload record and its package details,
	 * the previous-scan values in scanOffloadMetResponse, and the misload and lane values in
	 * assignment. Any null value becomes an empty field.
	 */
	String buildRequestMsg(int messageId, IssScanOffload offloadRecord, ScanOffloadMetResponse scanOffloadMetResponse,
			IssAssignment assignment) {

		// Fields are ';'-delimited.
		StringBuilder message = new StringBuilder();
		// The server reads fields by position: three header fields, then 23 data fields, each
		// followed by ';'. Adding, dropping or reordering a field shifts every later one. For
		// example, id 12 gives "<prefix>;12;9999;" followed by the serial number.
		message.append(ACCT_MET_UPDATE_PREFIX).append(";").append(messageId).append(";").append("9999")
				.append(";").append(replaceNull(offloadRecord.getDeviceNumber())) // SerialNum
				.append(";").append(replaceNull(offloadRecord.getManagementCode())) // ManagementCode
				.append(";").append(replaceNull(offloadRecord.getDischarge())) // Location
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousDevice())) // PrevDevice
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousDeviceNum())) // PrevDeviceNum
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousTiIndex())) // PrevTiIndex
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousChute())) // PrevChute
				.append(";").append(replaceNull(offloadRecord.getTrailer())) // Trailer
				.append(";").append(replaceNull(offloadRecord.getTrailerPrefix())) // TrailerPrefix
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousTrailer())) // PrevTrailer
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousTrailerPrefix())) // PrevRouteID
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getBarcode())) // Barcode
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getWeight())) // PkgWeight
				.append(";").append(replaceNull(scanOffloadMetResponse.getPreviousScanApp())) // ScanningApp
				.append(";").append(replaceNull(assignment.getPreviousMisload())) // ASMisloads
				.append(";").append(replaceNull(assignment.getPreviousMisloadChute())) // PreviousChute
				.append(";").append(replaceNull(assignment.getPreviousMisloadDevice())) // PreviousDevice
				.append(";").append(replaceNull(assignment.getAssignedLane())) // AssignedLane
				.append(";").append(replaceNull(offloadRecord.getHazmatPackage())) // HazmatPackage
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getHazmatCom1())) // HazmatComm1
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getHazmatCom2())) // HazmatComm2
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getHazmatCom3())) // HazmatComm3
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getPowderType())) // PowderType
				.append(";");

		return message.toString();
	}

	/**
	 * Null becomes an empty string, so append writes an empty field instead of the text "null".
	 */
	private Object replaceNull(Object o) {
		return o == null ? "" : o;
	}
}
