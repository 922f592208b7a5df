/*
 * Sends an assignment-lookup request for one package over UDP and turns the reply into an
 * IssAssignment with up to ten chute assignments. queryAssignment checks its arguments and takes
 * the next message id from the per-instance counter in BaseUdpDao. It builds a semicolon-delimited
 * request with buildRequestMsg, sends it to the service found for the machine name, confirms that
 * the reply echoes the same id, and then hands the split fields to buildIssAssignment. Fields are
 * located purely by position in both directions, so inserting or removing one shifts every later
 * field.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.AssignmentDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.codehaus.plexus.util.StringUtils;

/**
 * Inherits the hot-backup send methods, but queryAssignment uses the plain sendStringMessage, so
 * lookups get no backup copy.
 */
public class AssignmentDaoUdpImpl extends BackupEnabledBaseUdpDao implements AssignmentDao {

	public AssignmentDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		// The assignment-lookup code serves as the service id for the client lookup and the start
		// of getMessagePrefix, and it equals AL_REQUEST_PREFIX written at the head of each
		// request.
		super(serviceLookupClient, IssMessageType.ASSIGNMENT_LOOKUP.code());
	}

	/**
	 * The reply is split into at most 81 pieces, and indices 0 to 79 are read. A reply with fewer
	 * than 80 fields makes buildIssAssignment fail with MessageParseException.
	 */
	private static final int AL_MESSAGE_ELEMENTS = 80;
	private final String AL_REQUEST_PREFIX = IssMessageType.ASSIGNMENT_LOOKUP.code();
	/**
	 * Has the same value as the inherited protected MSG_DELIMITER, which this instance field
	 * hides. Replies are still split by the base class using its own copy.
	 */
	private final String MSG_DELIMITER = ";";
	/**
	 * Ten groups of four reply fields (chute, weight, trailer id, trailer prefix) fill indices 38
	 * to 77.
	 */
	private final int MAX_CHUTE_ASSIGNMENTS = 10;
	private final int CHUTE_ASSIGNMENT_ELEMENTS = 4;
	private static final String PROCESS_ID = "9999";
	private static final Logger log = Logger.getLogger(AssignmentDaoUdpImpl.class);

	@Override
	public IssAssignment queryAssignment(String machineName, String deviceType, String sorterId, String dockType, String autoSwakFlag, double scaleWeight,
										 String imageId, String sendingApp, OpenPackage openPackage) throws IssException, MessageParseException {
		// Validation runs before a message id is taken, so rejected calls use up no ids. sorterId,
		// autoSwakFlag and imageId are not checked.
		if (StringUtils.isEmpty(machineName)) {
			throw new IllegalArgumentException("machineName may not be empty");
		}
		if (openPackage == null) {
			throw new IllegalArgumentException("openPackage may not be null");
		}
		if (StringUtils.isEmpty(deviceType)) {
			throw new IllegalArgumentException("deviceType may not be empty");
		}
		if (StringUtils.isEmpty(dockType)) {
			throw new IllegalArgumentException("dockType may not be empty");
		}
		if (StringUtils.isEmpty(sendingApp)) {
			throw new IllegalArgumentException("sendingApp may not be empty");
		}

		// getAndIncrement on an AtomicInteger starting at 1 gives concurrent callers on this
		// instance distinct ids. The reply must carry the same id, or confirmResponseMessage
		// throws MessageParseException.
		final int messageId = getNextMessageId();

        // The nesting fixes the order: build, send and wait for the reply, verify its id, then
        // parse. An IOException from the UDP client surfaces as IssDaoException.
        return buildIssAssignment(confirmResponseMessage(
				sendStringMessage(machineName, buildRequestMsg(messageId, deviceType, sorterId, dockType, autoSwakFlag, scaleWeight, imageId, sendingApp, openPackage), getMessagePrefix(messageId)),
                AL_MESSAGE_ELEMENTS, messageId));
	}

	/**
	 * Writes one line in fixed order: prefix, id, process id, two track numbers, three dimensions,
	 * status code and dock type. Routing, service and international fields follow, then the
	 * caller's device and scale data, with sendingApp last. Every field, the last included, is
	 * followed by a semicolon, so the text ends with ';'. A null track2, for example, leaves two
	 * adjacent delimiters after track1.
	 */
	String buildRequestMsg(int messageId, String deviceType, String sorterId, String dockType, String autoSwakFlag, double scaleWeight,
						   String imageId, String sendingApp, OpenPackage openPackage) {
		StringBuilder message = new StringBuilder();
		message.append(AL_REQUEST_PREFIX).append(MSG_DELIMITER).append(messageId).append(MSG_DELIMITER)
				.append(PROCESS_ID).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getTrack1())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getTrack2())).append(MSG_DELIMITER);
		// Dimensions are written only when hasValidDimensions is true, each cut by
		// getFormattedDimension to two decimals, rounding toward zero (12.349 becomes 12.34).
		// Otherwise three zeros keep every later field at its position.
		if (openPackage.hasValidDimensions()) {
			message.append(getFormattedDimension(openPackage.getDimensions().getLength())).append(MSG_DELIMITER)
					.append(getFormattedDimension(openPackage.getDimensions().getWidth())).append(MSG_DELIMITER)
					.append(getFormattedDimension(openPackage.getDimensions().getHeight())).append(MSG_DELIMITER);
		} else {
			message.append("0").append(MSG_DELIMITER).append("0").append(MSG_DELIMITER).append("0").append(MSG_DELIMITER);
		}
			// Package fields go through replaceNull, but dockType, deviceType, autoSwakFlag,
			// imageId, sorterId and sendingApp are appended directly, so a null among the
			// unchecked ones is written as the text null. scaleWeight goes through
			// Double.toString, so 5 is sent as 5.0. getPackageStatus and getInternationalPackage
			// are dereferenced without a guard and must be non-null.
			message.append(openPackage.getPackageStatus().statusCode()).append(MSG_DELIMITER)
				.append(dockType).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDstrmGnd())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getLaneGnd())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDstrmRes())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getLaneRes())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDstrmX())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getLaneX())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDstrmY())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getLaneY())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDstrmZ())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getLaneZ())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDstrmAlt())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getWeight())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getZipCode())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getCountryCode())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getSvcCode())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getSvcType())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getMktType())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDestHubFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getEssd())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getEsst())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getShipperNum())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDaysLate())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getOrigTerm())).append(MSG_DELIMITER)
				.append(deviceType).append(MSG_DELIMITER)
				.append(autoSwakFlag).append(MSG_DELIMITER)
				.append(scaleWeight).append(MSG_DELIMITER)
				.append(imageId).append(MSG_DELIMITER) //  image id
				.append(sorterId).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getGatewayFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getDataEntryFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getAdminsFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getBrokerFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getPackageCount())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getExceptionCode())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getScheduledDeliveryDate())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getShipmentId())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getPicsPdFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getAlcoholCode())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getImageFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getInterceptFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getSnapFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getDataFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getState())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getStopId())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getHoldFlag())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getTrack3())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getOriginGatewayOverrideDest())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getInternationalPackage().getDestinationGatewayOverrideDest())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDeliveryNetworkCode())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getStopIdType())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getVintageId())).append(MSG_DELIMITER)
				.append(replaceNull(openPackage.getDynamicDivertEligibilityFlag())).append(MSG_DELIMITER)
				.append(sendingApp).append(MSG_DELIMITER);
		return message.toString();
	}

	/**
	 * Maps reply positions 2 to 79 onto an IssAssignment; positions 0 and 1 (type and id) were
	 * checked earlier. Any exception is wrapped in MessageParseException, so callers see a single
	 * failure type and never a partial result. Examples are a short array or a non-numeric count
	 * or weight.
	 */
	IssAssignment buildIssAssignment(String[] responseMessage) throws MessageParseException {
        int assignmentArrayIndex = 0;
		List<ChuteAssignment> chuteAssignments = new ArrayList<>();

		// allow to fail with thrown exception
	    try {
			IssAssignment issAssignment = new IssAssignment();
			issAssignment.setAssignedDestTerm(responseMessage[2]);
			issAssignment.setNextLoadPoint(responseMessage[3]);
			issAssignment.setFuture1(responseMessage[4]);
			issAssignment.setFuture2(responseMessage[5]);
			issAssignment.setFuture3(responseMessage[6]);
			issAssignment.setFuture4(responseMessage[7]);
			issAssignment.setFuture5(responseMessage[8]);
			issAssignment.setFuture6(responseMessage[9]);
			issAssignment.setFuture7(responseMessage[10]);
			issAssignment.setFuture8(responseMessage[11]);
			issAssignment.setFuture9(responseMessage[12]);
			issAssignment.setFuture10(responseMessage[13]);
			issAssignment.setFuture11(responseMessage[14]);
			issAssignment.setFuture12(responseMessage[15]);
			issAssignment.setFuture13(responseMessage[16]);
			issAssignment.setFuture14(responseMessage[17]);
			issAssignment.setFuture15(responseMessage[18]);
			issAssignment.setFuture16(responseMessage[19]);
			issAssignment.setFuture17(responseMessage[20]);
			issAssignment.setFuture18(responseMessage[21]);
			issAssignment.setFuture19(responseMessage[22]);
			issAssignment.setFuture20(responseMessage[23]);
			issAssignment.setStatusCode(responseMessage[24]);
			issAssignment.setSortCriteria(responseMessage[25]);
			issAssignment.setReasonCode(responseMessage[26]);
			issAssignment.setModDockDoor(responseMessage[27]);
			issAssignment.setModDockReasonCode(responseMessage[28]);
			issAssignment.setChapsDivertCode(responseMessage[29]);
			issAssignment.setWrongSorterCount(parseWithDefault(responseMessage[30], 0));
			issAssignment.setAssignedLane(responseMessage[31]);
			issAssignment.setPrimaryRecircCount(parseWithDefault(responseMessage[32], 0));
			// 33 and 34
			issAssignment.setTrailerLoadDevToUse(responseMessage[33]);
			issAssignment.setTrailerLoadDevNumToUse(responseMessage[34]);
			issAssignment.setPreviousMisload(parseWithDefault(responseMessage[35], 0));
			// 36 and 37
			issAssignment.setPreviousMisloadChute(responseMessage[36]);
			issAssignment.setPreviousMisloadDevice(responseMessage[37]);

			//ChuteAssignment
			assignmentArrayIndex = 38;
			// Group n starts at 38 + 4n, so the first covers 38 to 41 and the tenth 74 to 77. A
			// group with a blank chute field is skipped, so the list may hold fewer than ten
			// entries, or none.
			for (int count = 0; count < MAX_CHUTE_ASSIGNMENTS; count++) {
				// allow for blank chute assignments
				if (StringUtils.isNotBlank(responseMessage[assignmentArrayIndex])) {
					chuteAssignments.add(createChuteAssignment(responseMessage[assignmentArrayIndex],
															   responseMessage[assignmentArrayIndex + 1],
															   responseMessage[assignmentArrayIndex + 2],
															   responseMessage[assignmentArrayIndex + 3]));
				}
				// The index advances even for a skipped group, so later groups stay on their fixed
				// positions.
				assignmentArrayIndex += CHUTE_ASSIGNMENT_ELEMENTS;
			}
			issAssignment.setChuteAssignments(chuteAssignments);
			// This field sits right after the last chute group; 79 is the final field read.
			issAssignment.setDeliveryNetwork(responseMessage[78]);
			issAssignment.setCmEvalText(responseMessage[79]);

			return issAssignment;

        } catch (Exception pe) {
	    	throw new MessageParseException("Formatting error parsing AL Message String", pe);
		}
}

	/**
	 * Chute, trailer id and prefix are stored as given. The weight must be a plain integer string,
	 * so an empty weight next to a non-blank chute throws NumberFormatException, which
	 * buildIssAssignment turns into MessageParseException.
	 */
	private ChuteAssignment createChuteAssignment(String chute, String weight, String trailerId, String trailerPrefix) throws NumberFormatException {
		ChuteAssignment chuteAssignment = new com.peldavan.ground.sort.model.ChuteAssignment();
		chuteAssignment.setChute(chute);
		chuteAssignment.setWeight(Integer.parseInt(weight));
		chuteAssignment.setTrailerId(trailerId);
		chuteAssignment.setTrailerPrefix(trailerPrefix);

		return chuteAssignment;
	}

	private int parseWithDefault(String decimalString, int defaultValue) {
		// Null or empty input gives 0. Anything else goes to Integer.parseInt, which throws on
		// non-numeric text.
		return StringUtils.isEmpty(decimalString) ? 0 : Integer.parseInt(decimalString);
	}

	private Object replaceNull(Object o) {
		// A non-null object is returned as is, so StringBuilder.append(Object) writes its
		// toString. A null becomes an empty field between delimiters.
		return (o == null) ? ("") : (o);
	}

}
