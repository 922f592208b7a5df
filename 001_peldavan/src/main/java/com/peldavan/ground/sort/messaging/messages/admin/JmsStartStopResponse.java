/*
 * Formats the reply to a JMS start/stop request from the request's message id and an optional
 * error text.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;

public class JmsStartStopResponse extends Message {

	public final String MESSAGE_IDENFIER = "SJMS_RESPONSE";
	private final String SJMS_PREFIX = "SJMS";
	private String errorMessage;
	private JmsStartStopRequest request;
	private final String DE_LIMITER = ";";

	public JmsStartStopResponse(String errorMessage, JmsStartStopRequest request) {
		this.errorMessage = errorMessage;
		this.request = request;
	}

	@Override
	public String toString() {
		StringBuilder message = new StringBuilder();
		// The prefix is the literal "SJMS" rather than a value from MESSAGE_SET. The request must
		// not be null.
		message.append(SJMS_PREFIX).append(DE_LIMITER).append(request.getMessageId()).append(DE_LIMITER);
		// A null errorMessage means success, giving "SJMS;42;Y;;" with an empty error field;
		// otherwise the reply is "SJMS;42;N;text;".
		if (errorMessage != null) {
			message.append("N" + DE_LIMITER).append(errorMessage + DE_LIMITER);
		} else {
			message.append("Y").append(DE_LIMITER).append(DE_LIMITER);
		}
		return message.toString();
	}

	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}
}
