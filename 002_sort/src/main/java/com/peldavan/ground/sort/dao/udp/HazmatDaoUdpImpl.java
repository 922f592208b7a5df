/*
 * Sends a hazmat inquiry over UDP and turns the reply into a HazmatInfo. queryHazmat checks its
 * arguments and takes one message id. It builds a ';'-delimited request with buildRequestMsg,
 * sends it to the machine, and hands the reply to confirmResponseMessage with the expected element
 * count and that id. buildHazmatInfo then reads the result from the confirmed array.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.HazmatDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.HazmatInfo;
import com.peldavan.ground.sort.model.HazmatReasonCode;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.log4j.Logger;
import org.codehaus.plexus.util.StringUtils;

/**
 * UDP DAO that sends hazmat inquiries to the ISS server
 */
public class HazmatDaoUdpImpl extends BackupEnabledBaseUdpDao implements HazmatDao {

	public HazmatDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.HAZMAT_INQUIRY.code());
	}

	private final String HZ_REQUEST_PREFIX = IssMessageType.HAZMAT_INQUIRY.code();
	private final String MSG_DELIMITER = ";";

	/**
	 * Element count handed to confirmResponseMessage; buildHazmatInfo itself reads only indexes 2
	 * to 4.
	 */
	private static final int HZ_MESSAGE_ELEMENTS = 10;
	private static final String PROCESS_ID = "9999";

	private static final Logger log = Logger.getLogger(HazmatDaoUdpImpl.class);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public HazmatInfo queryHazmat(String machineName, ChuteAssignment chuteAssignment, String destination,
			String goNoGoFlag, String[] comms, String powderType, String state) throws MessageParseException,
			IssException {

		// Only these four arguments are checked. A null destination or powderType is sent as an
		// empty field, while comms is indexed directly.
		if (StringUtils.isEmpty(machineName)) {
			throw new IllegalArgumentException("machineName may not be empty");
		}
		if (chuteAssignment == null) {
			throw new IllegalArgumentException("chuteAssignment may not be null");
		}
		if (StringUtils.isEmpty(goNoGoFlag)) {
			throw new IllegalArgumentException("goNoGoFlag may not be empty");
		}
		if (StringUtils.isEmpty(state)) {
			throw new IllegalArgumentException("state may not be empty");
		}

		// The same id goes into the request body, the message prefix and the confirmation, so it
		// is taken once here and reused for all three.
		final int messageId = getNextMessageId();
		return buildHazmatInfo(confirmResponseMessage(
				sendStringMessage(machineName, buildRequestMsg(messageId, chuteAssignment, destination, goNoGoFlag,
						comms, powderType, state), getMessagePrefix(messageId)), HZ_MESSAGE_ELEMENTS, messageId));
	}

	/**
	 * Builds the hazmat inquiry request string
	 * 
	 * @param messageId
	 * @param chuteAssignment
	 * @param destination
	 * @param goNoGoFlag
	 * @param comms
	 * @param powderType
	 * @param state
	 * @return
	 */
	String buildRequestMsg(int messageId, ChuteAssignment chuteAssignment, String destination, String goNoGoFlag,
			String[] comms, String powderType, String state) {

		// For example, take id 7, trailer "T1", a null prefix, chute "5", a null destination,
		// weight 12, flag "Y", comms {"A", null, "C"}, a null powder type and state "HI". These
		// give "<type>;7;9999;T1;;5;;12;Y;A;;C;;HI;", which is 14 fields, each ending in ';'.
		StringBuilder message = new StringBuilder();
		message.append(HZ_REQUEST_PREFIX).append(MSG_DELIMITER).append(messageId).append(MSG_DELIMITER)
				.append(PROCESS_ID).append(MSG_DELIMITER)
				// route ID
				.append(replaceNull(chuteAssignment.getTrailerId())).append(MSG_DELIMITER)
				// route prefix
				.append(replaceNull(chuteAssignment.getTrailerPrefix())).append(MSG_DELIMITER)
				// chute
				.append(replaceNull(chuteAssignment.getChute())).append(MSG_DELIMITER)
				// Destination
				.append(replaceNull(destination)).append(MSG_DELIMITER)
				// Get weight
				.append(replaceNull(chuteAssignment.getWeight())).append(MSG_DELIMITER)
				// Get the go /no go flag
				.append(replaceNull(goNoGoFlag)).append(MSG_DELIMITER);

		// get the 3 hazmat comm fields
		for (int x = 0; x < 3; x++) {
			// comms must be non-null with at least three entries. A shorter array throws
			// ArrayIndexOutOfBoundsException, and entries past the third are ignored.
			message.append(replaceNull(comms[x])).append(MSG_DELIMITER);
		}
		// Get the powder type
		message.append(replaceNull(powderType)).append(MSG_DELIMITER);
		// Get the state
		message.append(replaceNull(state)).append(MSG_DELIMITER);

		return message.toString();
	}

	/**
	 * Index 2 is parsed as an integer, index 3 is copied as is and index 4 goes through
	 * HazmatReasonCode.getByCode. Any exception, such as a non-numeric index 2 or too short an
	 * array, becomes a MessageParseException with the cause kept.
	 */
	HazmatInfo buildHazmatInfo(String[] responseMessage) throws MessageParseException {
		try {

			final HazmatInfo hazmatInfo = new HazmatInfo();
			hazmatInfo.setHazmatAllowed(Integer.parseInt(responseMessage[2]));
			hazmatInfo.setIsHawaiiAlaskaDest(responseMessage[3]);
			hazmatInfo.setReasonCode(HazmatReasonCode.getByCode(responseMessage[4]));

			return hazmatInfo;

		} catch (Exception pe) {
			throw new MessageParseException("Formatting error parsing HZ Message String", pe);
		}
	}

	/**
	 * Null becomes an empty string, so append writes an empty field instead of the text "null".
	 */
	private Object replaceNull(Object o) {
		return o == null ? "" : o;
	}
}
