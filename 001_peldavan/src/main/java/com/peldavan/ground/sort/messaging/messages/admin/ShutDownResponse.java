/*
 * Builds the reply text for a shutdown request: toString writes the shutdown prefix and then the
 * request's message id, each followed by a semicolon, giving "prefix;id;".
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.admin.types.ShutDown;
import com.peldavan.ground.sort.messaging.core.Message;

public class ShutDownResponse extends Message {
	public final String MESSAGE_IDENFIER = "SD_RESPONSE";
	private final String SHUT_DOWN_PREFIX = MESSAGE_SET.shutdown();
	private ShutDown shutDown; 
	private ShutDownRequest request;
	private final String DE_LIMITER = ";";

	public ShutDownResponse(ShutDown shutDown, ShutDownRequest request) {
		this.setShutDown(shutDown);
		this.request =request;
	}

	@Override
	public String toString() {
		StringBuilder message = new StringBuilder();
		message.append(SHUT_DOWN_PREFIX + DE_LIMITER);
		// The request must be non-null and already parsed, or toString throws
		// NullPointerException.
		message.append(request.getMessageId() + DE_LIMITER);
		return message.toString();
	}
	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}

	public ShutDown getShutDown() {
		return shutDown;
	}

	public void setShutDown(ShutDown shutDown) {
		this.shutDown = shutDown;
	}

}
