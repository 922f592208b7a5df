/*
 * Builds the keep-alive reply: the keep-alive prefix, the request's message id and three values
 * read from the KeepAlive object, each followed by a semicolon, for example "prefix;9;a;b;c;".
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.admin.types.KeepAlive;
import com.peldavan.ground.sort.messaging.core.Message;

public class KeepAliveResponse extends Message {
	public final String MESSAGE_IDENFIER = "KA_RESPONSE";
	private final String KEEP_ALIVE_PREFIX = MESSAGE_SET.keepAlive();
	private KeepAlive keepAlive; 
	private KeepAliveRequest request;
	private final String DE_LIMITER = ";";

	public KeepAliveResponse(KeepAlive keepAlive, KeepAliveRequest request) {
		this.keepAlive = keepAlive;
		this.request =request;
	}

	@Override
	public String toString() {
		StringBuilder message = new StringBuilder();
		message.append(KEEP_ALIVE_PREFIX + DE_LIMITER);
		// Both request and keepAlive must be non-null when toString runs, or it throws
		// NullPointerException.
		message.append(request.getMessageId() + DE_LIMITER);
		message.append(keepAlive.getNumRequestsReceived() + DE_LIMITER);
		message.append(keepAlive.getNumResponsesSent()+ DE_LIMITER);
		message.append(keepAlive.getAverageResponseTime()+ DE_LIMITER);
		return message.toString();
	}
	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}

}
