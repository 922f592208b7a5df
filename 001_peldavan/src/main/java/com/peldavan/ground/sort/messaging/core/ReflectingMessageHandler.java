/*
 * Handles REFLECT requests by sending the received text straight back to its sender over UDP.
 * processMessage wraps the request in a ReflectingMessage and passes both to a UdpSender. Send
 * failures are logged and reported as false instead of being thrown.
 */
package com.peldavan.ground.sort.messaging.core;

import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;

import java.io.IOException;
import java.net.SocketException;

import org.apache.log4j.Logger;

public class ReflectingMessageHandler implements MessageHandler {

	private static final Logger LOGGER = Logger.getLogger(ReflectingMessageHandler.class);

	private UdpSender udpSender = null;

	/**
	 * Opening the sender can fail with SocketException, which is why both this constructor and
	 * createInstance declare exceptions.
	 */
	public ReflectingMessageHandler() throws SocketException {
		super();
		setUdpSender(new UdpSender());
	}

	@Override
	public String getMessageIdentifier() {
		return "REFLECT";
	}

	@Override
	public Boolean processMessage(Request requestMessage) {
		boolean success = true;

		try {
			ReflectingMessage response = new ReflectingMessage(requestMessage);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Reflecting [" + requestMessage.getMessage() + "] back to sender");
			}
			send(response, requestMessage);
		} catch (IOException e) {
			LOGGER.error("Failed to send response for [" + requestMessage.getMessage() + "]", e);

			success = false;
		}
		return success;
	}

	@Override
	public MessageHandler createInstance() throws Exception {
		return new ReflectingMessageHandler();

	}


	private void send(ReflectingMessage response, Request request) throws IOException {
		// The cast requires a UdpRequest. Any other Request type raises ClassCastException, which
		// processMessage does not catch.
		getUdpSender().send((UdpRequest) request, response);
	}

	public void setUdpSender(UdpSender udpSender) {
		this.udpSender = udpSender;
	}

	public UdpSender getUdpSender() {
		return udpSender;
	}

}
