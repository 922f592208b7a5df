/*
 * Formats the reply to a log-level change request from the request's message id and an optional
 * error text.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;

public class LogLevelChangeResponse extends Message {
	public final String MESSAGE_IDENTIFIER = "LOG_LEVEL_REQUEST";
	private final String LOG_LEVEL_PREFIX = "LOGL";
	private String errorMessage;
	private LogLevelChangeRequest request;
	private final String DE_LIMITER = ";";

	public LogLevelChangeResponse(String errorMessage, LogLevelChangeRequest request) {
		this.errorMessage = errorMessage;
		this.request = request;
	}

	@Override
	public String toString() {
		StringBuilder message = new StringBuilder();
		message.append(LOG_LEVEL_PREFIX).append(DE_LIMITER).append(request.getMessageId()).append(DE_LIMITER);
		// A null errorMessage means success, giving "LOGL;5;Y;;" with an empty error field;
		// otherwise the reply is "LOGL;5;N;text;". The request must not be null, or toString
		// throws NullPointerException.
		if (errorMessage != null) {
			message.append("N" + DE_LIMITER).append(errorMessage + DE_LIMITER);
		} else {
			message.append("Y").append(DE_LIMITER).append(DE_LIMITER);
		}
		return message.toString();
	}

	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENTIFIER;
	}
}
