package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.IssDaoException;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.udp.UdpClient;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This is the base class for UDP messaging.
 * It provides syntax definition for low-level communication concerns, and note
 * that UdpClient, will handle specifics such as ports, host, protocol settings.
 */
public class BaseUdpDao {

	ServiceLookupClient serviceLookupClient;
	private String serviceId;

	// Generic cross-UDP communication message delimited by semicolon (;)
	protected static final String MSG_DELIMITER = ";";

	/**
	 * Per-instance counter starting at 1, safe for concurrent callers. Past Integer.MAX_VALUE it
	 * wraps to negative values.
	 */
	private AtomicInteger nextMessageId = new AtomicInteger(1);

	public BaseUdpDao(ServiceLookupClient serviceLookupClient, String serviceId) {
		this.serviceLookupClient = serviceLookupClient;
		this.serviceId = serviceId;
	}

	/**
	 * Response message is delimited by ';' and the first 2 elements are : messageType, messageId.
	 * The return message data structure varies by message type requested
	 */
	protected String[] confirmResponseMessage(String respMsg, int expectedSize, int messageId) throws MessageParseException {
		// The limit expectedSize + 1 keeps trailing empty fields and leaves any extra text in the
		// last element. For example, expectedSize 3 on "a;5;Y;" gives ["a","5","Y",""]. A reply
		// shorter than expected yields a shorter array, and the caller's indexing then fails.
		String[] msgArr = respMsg.split(MSG_DELIMITER, expectedSize + 1);
		// A reply without a numeric second field throws NumberFormatException or
		// ArrayIndexOutOfBoundsException here, not MessageParseException.
		if (Integer.parseInt(msgArr[1]) != messageId) {
			throw new MessageParseException("Invalid messageId: received " + msgArr[1] + ", expected " + messageId, null);
		}
		return msgArr;
	}

	/* Sends a given string
	 */
	public String sendStringMessage(String siteName, String reqMsg, String messageID) throws MessageParseException, IssException {
		// use the configured service id
		return sendStringMessageForService(serviceId, siteName, reqMsg, messageID);
	}

	/**
	 * Send a string message for a given service id (to send to a different service id than the one configured as part of the dao implementation)
	 *
	 * @return response
	 */
	public String sendStringMessageForService(String service, String siteName, String reqMsg, String messageID) throws MessageParseException, IssException {
		final UdpClient client = serviceLookupClient.getService(siteName, service);
		try {
			return client.sendStringMessage(reqMsg, messageID);
		} catch (IOException ex) {
			// Only IOException is wrapped. Other client failures propagate unchanged.
			throw new IssDaoException(ex);
		}
	}

	protected String getFormattedWeight(BigDecimal bd) {
		if (bd == null) {
			return "0";
		}
		// Keeps at most three integer digits and three fraction digits, rounding down. For
		// example, 1234.5678 formats as "234.567".
		DecimalFormat myFormatter = new DecimalFormat("###.###");
		myFormatter.setMaximumIntegerDigits(3);
		myFormatter.setRoundingMode(RoundingMode.DOWN);

		return myFormatter.format(bd);
	}

	protected String getFormattedDimension(BigDecimal bd) {
		if (bd == null) {
			return "0";
		}
		DecimalFormat myFormatter = new DecimalFormat("###.##");
		myFormatter.setMaximumIntegerDigits(3);
		myFormatter.setRoundingMode(RoundingMode.DOWN);

		return myFormatter.format(bd);
	}

	/**
	 * Gets next message id and ensures it is incremented
	 */
	protected int getNextMessageId() {
		return nextMessageId.getAndIncrement();
	}

	/**
	 * For example, messageId 7 gives "<serviceId>;7".
	 */
	protected String getMessagePrefix(int messageId) {
		return serviceId + MSG_DELIMITER + messageId;
	}

}
