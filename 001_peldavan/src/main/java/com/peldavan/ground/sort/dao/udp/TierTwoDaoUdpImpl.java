package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.TierTwoDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.udp.UdpClient;
import com.peldavan.ground.sort.model.TierTwo;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;
import org.codehaus.plexus.util.StringUtils;

/**
 * The DAO class for making TierTwo calls over UDP. Most of these methods throw the
 * checked MessageParseException if the response message cannot be parsed.
 */
public class TierTwoDaoUdpImpl implements TierTwoDao {

	/**
	 * Separates fields in both requests and replies. It is also passed to String.split as a regex,
	 * which works only while it has no regex metacharacters.
	 */
	private static final String MSG_DELIMITER = ";";

	/**
	 * Starts at 1 and is shared by all calls on this instance. getAndIncrement keeps ids distinct
	 * across threads until the int wraps to negative.
	 */
	private AtomicInteger nextMessageId = new AtomicInteger(1); // counter used
																// for
	// the message Id

	// Initialize message identifiers.
	private final String T2RG_REQUEST_PREFIX = "T2RG"; // Tier2 Registration
														// Message
	private final String T2QU_REQUEST_PREFIX = "T2QU"; // Tier2 Query Message
	private final String T2UR_REQUEST_PREFIX = "T2UR"; // Tier2 Unregister
														// Message
	private final static int T2RG_MESSAGE_ELEMENTS = 5;
	private final static int T2QU_MESSAGE_ELEMENTS = 6;
	private final static int T2UR_MESSAGE_ELEMENTS = 4;
	/**
	 * Sent as the process id field of every request and copied into query results; it is never
	 * read from a reply.
	 */
	private final static String PROCESS_ID = "9999";

	private static final Logger log = Logger.getLogger(TierTwoDaoUdpImpl.class);

	private UdpClient udpClient;

	public TierTwoDaoUdpImpl(String serviceName, String serverName, int receipientPort, int socketTimeoutMs)
			throws SocketException {
		// The client is created here, so its SocketException comes from the constructor rather
		// than from the first send.
		udpClient = new UdpClient(serviceName, serverName, receipientPort, socketTimeoutMs);
	}

	/**
	 * @see com.peldavan.ground.sort.dao.TierTwoDao#registerService(java.lang.String,
	 * long, java.lang.String, java.lang.String, int)
	 * 
	 */
	@Override
	public TierTwo registerService(String registrationServiceName, long requestedRefreshTime, String serviceName,
			String protocol, int port) throws MessageParseException, IllegalArgumentException, Exception {

		// Validate parameter values
		if (StringUtils.isEmpty(registrationServiceName)) {
			throw new IllegalArgumentException("machineName may not be empty");
		}

		// Zero is accepted; only negative values are rejected. The port check below works the same
		// way.
		if (requestedRefreshTime < 0) {
			throw new IllegalArgumentException("requestedRefreshTime must be greater than zero");
		}

		if (StringUtils.isEmpty(serviceName)) {
			throw new IllegalArgumentException("serviceName may not be empty");
		}

		if (StringUtils.isEmpty(protocol)) {
			throw new IllegalArgumentException("protocol may not be empty");
		}

		if (port < 0) {
			throw new IllegalArgumentException("listeningPort must be greater than zero");
		}

		// get the Message Id
		int messageId = getNextMessageId();

		// build the string to send
		String t2RG = buildTierTwoRegistrationRequestMsg(messageId, requestedRefreshTime, serviceName, protocol, port);

		// get the prefix
		String respMsg = getMessagePrefix(T2RG_REQUEST_PREFIX, messageId);

		// send the message and get a response
		respMsg = sendStringMessage(registrationServiceName, t2RG, respMsg);

		// do some validation, we should have an 'T2RG;<messageId>' as a
		// response
		String[] rspArr = confirmResponseMessage(respMsg, T2RG_MESSAGE_ELEMENTS, messageId);

		// build the res msg
		return buildTierTwoRegistrationMsgResponse(rspArr);
	}

	/**
	 * Builds message to be sent in the TierTwo
	 *
	 * @param messageId
	 * @param requestedRefreshTime
	 * @param serviceName
	 * @param protocol
	 * @param port
	 * @return the message to sent.
	 */
	@SuppressWarnings("nls")
	String buildTierTwoRegistrationRequestMsg(int messageId, long requestedRefreshTime, String serviceName,
			String protocol, int port) {
		// For id 7, refresh 30, service SVC, protocol UDP and port 5000 this builds
		// T2RG;7;30;SVC;UDP;5000;9999; with a trailing delimiter.
		StringBuilder message = new StringBuilder();

		message.append(T2RG_REQUEST_PREFIX).append(MSG_DELIMITER); // T2RG
		message.append(messageId).append(MSG_DELIMITER); // MessageID
		// The long and int arguments are boxed and never null, so replaceNull only matters for the
		// string fields.
		message.append(replaceNull(requestedRefreshTime)).append(MSG_DELIMITER); // RequestedRefreshTime
		message.append(replaceNull(serviceName)).append(MSG_DELIMITER); // ServiceToRegister
		message.append(replaceNull(protocol)).append(MSG_DELIMITER); // ProtocolOfService
		message.append(replaceNull(port)).append(MSG_DELIMITER); // PortNumberOfService
		message.append(PROCESS_ID).append(MSG_DELIMITER); // ProcessIDOfService

		return message.toString();
	}

	/**
	 * Parses server response to the TierTwo Registration Message (messageId=T2RG).
	 *
	 * @param respMsgArr the response message split into its elements
	 * @throws MessageParseException if there is any problem with the message
	 */
	TierTwo buildTierTwoRegistrationMsgResponse(String[] respMsgArr) throws MessageParseException {
		// Expects the array from confirmResponseMessage: prefix, id, refresh time, status and
		// display text. An index or number error becomes a MessageParseException.
		try {
			TierTwo rspMsg = new TierTwo();
			// Elements 0 and 1 (prefix and message id) are ignored.

			rspMsg.setServiceRefreshTime(getIntegerValue(respMsgArr[2]));
			rspMsg.setRegisterStatus(respMsgArr[3]);
			rspMsg.setDisplayMessage(respMsgArr[4]);

			return rspMsg;
		} catch (Exception pe) {
			throw new MessageParseException("Formatting error parsing " + "T2RGMessage String", pe);
		}
	}

	/**
	 * @see com.peldavan.ground.sort.dao.TierTwoDao#unregisterService(String,
	 * java.lang.String, java.lang.String, int)
	 */
	@Override
	public TierTwo unregisterService(String registrationServiceName, String serviceName, String protocol, int port)
			throws Exception {

		// Validate parameter values
		if (StringUtils.isEmpty(registrationServiceName)) {
			throw new IllegalArgumentException("machineName may not be empty");
		}
		if (StringUtils.isEmpty(serviceName)) {
			throw new IllegalArgumentException("serviceName may not be empty");
		}
		if (StringUtils.isEmpty(protocol)) {
			throw new IllegalArgumentException("protocol may not be empty");
		}
		if (port < 0) {
			throw new IllegalArgumentException("listeningPort must be greater than zero");
		}

		// get the Message Id
		int messageId = getNextMessageId();

		// build the string to send
		String t2UR = buildTierTwoUnregisterRequestMsg(messageId, serviceName, protocol, port);

		// get the prefix
		String respMsg = getMessagePrefix(T2UR_REQUEST_PREFIX, messageId);

		// get response back from server
		respMsg = sendStringMessage(registrationServiceName, t2UR, respMsg);

		// validate the response
		String[] rspArr = confirmResponseMessage(respMsg, T2UR_MESSAGE_ELEMENTS, messageId);

		// parse the response
		return buildTierTwoUnregisterMsgResponse(rspArr);
	}

	/**
	 * Builds message to be sent in the TierTwo Unregister
	 *
	 * @param messageId
	 * @param serviceName
	 * @param protocol
	 * @param port
	 * @return the message to sent.
	 */
	@SuppressWarnings("nls")
	String buildTierTwoUnregisterRequestMsg(int messageId, String serviceName, String protocol, int port) {
		// Same layout as registration without the refresh time, for example
		// T2UR;7;SVC;UDP;5000;9999;
		StringBuilder message = new StringBuilder();

		message.append(T2UR_REQUEST_PREFIX).append(MSG_DELIMITER);
		message.append(messageId).append(MSG_DELIMITER);
		message.append(replaceNull(serviceName)).append(MSG_DELIMITER);
		message.append(replaceNull(protocol)).append(MSG_DELIMITER);
		message.append(replaceNull(port)).append(MSG_DELIMITER);
		message.append(PROCESS_ID).append(MSG_DELIMITER);

		return message.toString();
	}

	/**
	 * Parses server response to the TierTwo Unregister Message (messageId=T2UR).
	 *
	 * @param respMsgArr the response message split into its elements
	 * @throws MessageParseException if there is any problem with the message
	 */
	TierTwo buildTierTwoUnregisterMsgResponse(String[] respMsgArr) throws MessageParseException {
		try {
			TierTwo rspMsg = new TierTwo();
			// Elements 0 and 1 (prefix and message id) are ignored.

			rspMsg.setRegisterStatus(respMsgArr[2]);
			rspMsg.setDisplayMessage(respMsgArr[3]);

			return rspMsg;
		} catch (Exception pe) {
			throw new MessageParseException("Formatting error parsing " + "T2URMessage String", pe);
		}
	}

	/**
	 * @see com.peldavan.ground.sort.dao.TierTwoDao#queryTierTwoDirectoryService(String,
	 * java.lang.String)
	 */
	@Override
	public TierTwo queryTierTwoDirectoryService(String serviceName, String machineName)
			throws MessageParseException, IllegalArgumentException, Exception {

		// Validate parameter values
		if (StringUtils.isEmpty(serviceName)) {
			throw new IllegalArgumentException("serviceName may not be empty");
		}

		throw new MessageParseException("Message not implemented");
	}

	/**
	 * Builds message to be sent in the TierTwo Query.
	 *
	 * @param messageId
	 * @param serviceName
	 * @return the message to sent.
	 */
	@SuppressWarnings("nls")
	String buildTierTwoQueryRequestMsg(int messageId, String serviceName) {
		StringBuilder message = new StringBuilder();
		message.append(T2QU_REQUEST_PREFIX).append(MSG_DELIMITER);
		message.append(messageId).append(MSG_DELIMITER);
		// Unlike the other builders, this does not use replaceNull, so a null name is written as
		// the text null.
		message.append(serviceName).append(MSG_DELIMITER);

		return message.toString();
	}

	/**
	 * Parses server response to the TierTwo Query Message (messageId=T2QU).
	 *
	 * @param respMsgArr the response message split into its elements
	 * @throws MessageParseException if there is any problem with the message.
	 */
	TierTwo buildTierTwoQueryMsgResponse(String[] respMsgArr) throws MessageParseException {
		try {
			TierTwo rspMsg = new TierTwo();
			// Elements 0 and 1 (prefix and message id) are ignored.

			rspMsg.setServiceName(respMsgArr[2]);
			rspMsg.setProtocol(respMsgArr[3]);
			rspMsg.setPortNumber(getIntegerValue(respMsgArr[4]));
			// The process id comes from the local constant, not from the reply.
			rspMsg.setProcessId(PROCESS_ID);

			return rspMsg;
		} catch (Exception pe) {
			throw new MessageParseException("Formatting error parsing " + "T2QUMessage String", pe);
		}
	}

	/**
	 * Utility to replace null Objects with blank string.
	 *
	 * @param obj the Object to look at
	 * @return the orginal value if not NULL, otherwise and empty string ""
	 */
	private Object replaceNull(Object obj) {
		if (obj == null)
			return "";
		else
			return obj;
	}

	/**
	 * Validates server response to the TierTwo message based on message id.
	 *
	 * @param respMsg the message returned as a string
	 * @param expectedSize the number of elements expected in respMsg
	 * @param messageId the message number for verification
	 * @throws MessageParseException if the message isn't in the correct format
	 */
	protected String[] confirmResponseMessage(String respMsg, int expectedSize, int messageId)
			throws MessageParseException {
		// extra token to avoid problems with trailing delimiter
		String[] msgArr = respMsg.split(MSG_DELIMITER, expectedSize + 1);

		// The limit expectedSize + 1 keeps trailing empty fields and folds any surplus into the
		// last element. Extra fields therefore pass and only short replies fail. For example,
		// T2UR;7;OK;done; with limit 5 gives five elements, the last one empty.
		if (msgArr.length < expectedSize) {
			throw new MessageParseException(
					"Message: [" + respMsg + "]" + " for msgId " + "[" + messageId + "] did not have " + expectedSize
							+ " elements");
		}

		// This rejects a reply carrying another request's id. A non-numeric id field throws
		// NumberFormatException from parseInt instead of MessageParseException.
		int rcvdMsgId = Integer.parseInt(msgArr[1]);
		if (rcvdMsgId != messageId) {
			throw new MessageParseException("Invalid messageId: " + "received " + msgArr[1] + ", expected " + messageId,
					null);
		}

		return msgArr;
	}

	public String sendStringMessage(String id, String message, String messageID) throws Exception {
		return sendStringMessageForService(message, messageID);
	}

	public String sendStringMessageForService(String message, String messageID) throws Exception {
		try {
			return udpClient.sendStringMessage(message, messageID);
		} catch (IOException ex) {
			// IOException from the client is wrapped in a plain Exception; the original is
			// available through getCause.
			throw new Exception(ex);
			
		}
	}

	/**
	 * @return the nextMessageId
	 */
	public int getNextMessageId() {
		return nextMessageId.getAndIncrement();
	}

	/**
	 * Returns the message prefix: the message identifier followed by the message id.
	 *
	 * @param prefix the message identifier, e.g. T2RG
	 * @param messageId The message ID of the Message being sent
	 * @return the prefix with the message id appended
	 */
	public String getMessagePrefix(String prefix, int messageId) {
		// Return the prefix, append the message id
		return prefix + MSG_DELIMITER + messageId;
	}

	/**
	 * @return the udpClient
	 */
	public UdpClient getUdpClient() {
		return udpClient;
	}

	/**
	 * @param client the udpClient to set
	 */
	public void setUdpClient(UdpClient client) {
		this.udpClient = client;
	}

	/**
	 * Convenience method to read integer as string value.
	 *
	 * @param number the number as a string
	 * @return the number as an int
	 */
	public int getIntegerValue(String number) {
		// Null or empty text yields 0, so a blank numeric field reads as 0. Non-numeric text
		// throws NumberFormatException.
		if (StringUtils.isEmpty(number)) {
			return 0;
		}
		return Integer.parseInt(number);
	}

	
}
