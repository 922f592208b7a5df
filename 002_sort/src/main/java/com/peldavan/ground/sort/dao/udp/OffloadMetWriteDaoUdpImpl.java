/*
 * Writes a scan offload record to ISS over UDP and returns the previous-scan data the server
 * replies with. updateScanOffloadRecord validates the site and tracking id, takes one message id
 * and builds a ';'-delimited request with buildRequestMsg. It sends the request through the
 * backup-enabled send and confirms the reply against ten elements and that id. buildScanOffload
 * then maps the confirmed fields into a ScanOffloadMetResponse, the same type that
 * updateMetAccounting reads its previous-scan fields from.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.OffloadWriteDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class OffloadMetWriteDaoUdpImpl extends BackupEnabledBaseUdpDao implements OffloadWriteDao {

	public OffloadMetWriteDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.OFFLOAD_MET_WRITE.code());
	}

	private final String OFLD_MET_WRITE_PREFIX = IssMessageType.OFFLOAD_MET_WRITE.code();
	/**
	 * Element count handed to confirmResponseMessage; buildScanOffload reads indexes 2 to 9, the
	 * last of ten.
	 */
	private static final int OFLD_MET_WRITE_MESSAGE_ELEMENTS = 10;

	/**
	 * The pattern letters give an eight-digit date with no separators, and the next constant gives
	 * a six-digit time with a 24-hour hour.
	 */
	public static final String ISS_DATE_FORMAT = "yyyyMMdd";
	public static final String ISS_TIME_FORMAT = "HHmmss";

	private static final Logger log = Logger.getLogger(OffloadMetWriteDaoUdpImpl.class);

	@Override
	public ScanOffloadMetResponse updateScanOffloadRecord(final String siteName, final IssScanOffload offloadRecord)
			throws MessageParseException, IssException {

		if (StringUtils.isEmpty(siteName)) {
			throw new IllegalArgumentException("siteName may not be empty");
		}

		// The record needs package details and a non-empty tracking id, which is sent later as the
		// TrackingId field.
		if (offloadRecord == null || offloadRecord.getPackageDetails() == null
				|| StringUtils.isEmpty(offloadRecord.getPackageDetails().getTrackId())) {
			throw new IllegalArgumentException("barcode may not be null");
		}

		// This id is written into the request, used for the send prefix and checked in the
		// confirmation, so all three share it.
		final int messageId = getNextMessageId();

		// buildScanOffload receives the array returned by confirmResponseMessage, not the raw
		// reply string.
		return buildScanOffload(confirmResponseMessage(
				sendStringMessageWithBackup(siteName, buildRequestMsg(messageId, offloadRecord), getMessagePrefix(messageId)),
				OFLD_MET_WRITE_MESSAGE_ELEMENTS, messageId));
	}

	/**
	 * Writes three header fields and then 31 data fields, each followed by ';', so adding,
	 * dropping or reordering a field shifts every later one. For id 12 the text starts
	 * "<type>;12;9999;". A record whose values are all null gives that header followed by 31 bare
	 * ';'.
	 */
	String buildRequestMsg(int messageId, IssScanOffload offloadRecord) {

		StringBuilder message = new StringBuilder();
		message.append(OFLD_MET_WRITE_PREFIX).append(";") // Message Type
				.append(messageId).append(";") // SeqNum.
				.append("9999").append(";") // Process ID
				.append(replaceNull(offloadRecord.getPackageDetails().getTrack1())) // Track1
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getTrack2())) // Track2
				.append(";").append(replaceNull(offloadRecord.getDstrm())) // Dstrm
				.append(";").append(replaceNull(offloadRecord.getNextLoadPoint())) // NextLoadPoint
				.append(";").append(replaceNull(offloadRecord.getDischarge())) // Discharge
				.append(";").append(replaceNull(offloadRecord.getTrailer())) // Trailer
				.append(";").append(replaceNull(offloadRecord.getTrailerPrefix())) // TrlPrefix
				.append(";").append(replaceNull(offloadRecord.getStatusCode())) // StatusCode
				.append(";").append(replaceNull(offloadRecord.getDevice())) // Device
				.append(";").append(replaceNull(offloadRecord.getDeviceNumber())) // DeviceNum
				.append(";").append(replaceNull(offloadRecord.getSortCriteria())) // SortCriteria
				.append(";").append(replaceNull(offloadRecord.getManagementCode())) // ManagementCode
				.append(";").append(replaceNull(offloadRecord.getTiIndexValue())) // TiIndexValue
				.append(";").append(replaceNull(offloadRecord.getChuteType())) // ChuteType
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getZipCode())) // ZipCode
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getWeight())) // PkgWeight
				.append(";").append(replaceNull(offloadRecord.getLane())) // Lane
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getOrigTerm())) // OrigTerm
				.append(";").append(replaceNull(offloadRecord.getChapsDivertCode())) // ChapsDivert
				.append(";").append(replaceNull(offloadRecord.getScanningApp())) // ScanningApp
				.append(";").append(replaceNull(offloadRecord.getUserId())) // UserID
				.append(";").append(replaceNull(offloadRecord.getMacAddress())) // MACAddr
				.append(";").append(replaceNull(offloadRecord.getPriRecircCount())) // PriRecircCount
				.append(";").append(replaceNull(offloadRecord.getContainerId())) // ContainerID
				.append(";").append(replaceNull(offloadRecord.getAirRestricted())) // AirRestricted
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getTrack3())) // Track3
				.append(";").append(replaceNull(offloadRecord.getPackageDetails().getTrackId())) // TrackingId
				.append(";").append(replaceNull(offloadRecord.getHazmatPackage())) // HazmatPackage
				.append(";").append(replaceNull(offloadRecord.getHazmatReasonCode())) // HazmatReasonCode
				.append(";").append(replaceNull(offloadRecord.getIntendedDeliveryNetwork())) // IntendedDeliveryNetwork
				.append(";").append(replaceNull(offloadRecord.getCandidateMatchEvaluationCode())) // CandidateMatchEvaluationCode
				.append(";");

		return message.toString();
	}

	/**
	 * Null becomes an empty string, so append writes an empty field instead of the text "null".
	 */
	private Object replaceNull(Object o) {
		return o == null ? "" : o;
	}

	/**
	 * Indexes are read directly, so an array shorter than ten entries throws
	 * ArrayIndexOutOfBoundsException. Every value is stored as received, with no parsing or
	 * trimming.
	 */
	ScanOffloadMetResponse buildScanOffload(String[] responseMessage) throws MessageParseException {

		final ScanOffloadMetResponse scanOffloadMetResponse = new ScanOffloadMetResponse();

		// ISS Message Format for ScanOffload
		// 0 ID
		// 1 MessageSeqNum SeqNum
		// 2 Tiindex Tiindex Value
		// 3 PreviousDevice PrevDevice
		// 4 PreviousDeviceNum PrevDeviceNum
		// 5 PreviousChute PrevChute
		// 6 TrailerID PrevTrailer
		// 7 PrevTrailerPrefix PrevRoutePrefix
		// 8 PreviousMetIndex PrevTiindex
		// 9 PreviousScanningApp PrevScanningApp

		scanOffloadMetResponse.setTiIndexValue(responseMessage[2]);
		// Indexes 0 and 1 are the header and are not copied. Index 8 fills the previous TI index,
		// while index 2 above fills the current one.
		scanOffloadMetResponse.setPreviousDevice(responseMessage[3]);
		scanOffloadMetResponse.setPreviousDeviceNum(responseMessage[4]);
		scanOffloadMetResponse.setPreviousChute(responseMessage[5]);
		scanOffloadMetResponse.setPreviousTrailer(responseMessage[6]);
		scanOffloadMetResponse.setPreviousTrailerPrefix(responseMessage[7]);
		scanOffloadMetResponse.setPreviousTiIndex(responseMessage[8]);
		scanOffloadMetResponse.setPreviousScanApp(responseMessage[9]);

		return scanOffloadMetResponse;
	}
}
