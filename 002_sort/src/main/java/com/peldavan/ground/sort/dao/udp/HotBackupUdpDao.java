package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

/**
 * Dao class used to send messages to the ISS hot backup server
 * 
 */
public class HotBackupUdpDao extends BaseUdpDao {

	private static final String HB_REQUEST_TAG = IssMessageType.HOT_BACKUP.code();
	private static final int HB_MESSAGE_ELEMENTS = 2;

	private static final String PROCESS_ID = "9999";

	public HotBackupUdpDao(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.HOT_BACKUP.code());
	}

	/**
	 * This method sends the entire message to the hot backup server after the
	 * specified message type has been sent to the ISS server.
	 * 
	 */
	public String sendStringMessageWithHotBackup(final String siteName, final String reqMsg, final String messageID)
			throws MessageParseException, IssException {

		// The backup copy goes out only after the primary send returns. If that send throws,
		// nothing reaches the backup server. If the backup send throws, the primary response is
		// not returned.
		String responseString = sendStringMessage(siteName, reqMsg, messageID);
		sendHotBackupMessage(siteName, reqMsg);
		return responseString;
	}

	/**
	 * This method sends a hot backup only message to the hot backup server.
	 * 
	 */
	protected void sendHotBackupMessage(String siteName, String messageToBackup) throws IssException,
			MessageParseException {

		// The backup message gets its own id, separate from the id inside the wrapped message.
		int messageId = getNextMessageId();

		String responseMessage = sendStringMessageForService(HB_REQUEST_TAG, siteName,
				buildRequestMsg(messageId, messageToBackup), getMessagePrefix(messageId));
		confirmResponseMessage(responseMessage, HB_MESSAGE_ELEMENTS, messageId);
	}

	/**
	 * Builds the string message used to backup the specified message.
	 * 
	 */
	String buildRequestMsg(int messageId, String messageToBackup) {

		StringBuilder messageBuilder = new StringBuilder();

		// The wrapped message is embedded unchanged, with its own ';' delimiters. For example, id
		// 5 and "X;1;" give "<tag>;5;9999;X;1;;".
		messageBuilder.append(HB_REQUEST_TAG).append(";") // Message Type
				.append(messageId).append(";") // SeqNum.
				.append(PROCESS_ID).append(";") // Process ID
				.append(messageToBackup) // Original message
				.append(";");

		return messageBuilder.toString();
	}
}
