/*
 * Parses a semicolon-delimited keep-alive request string, keeping only its message id. The
 * constructor calls parse, which requires the keep-alive prefix from MESSAGE_SET at the start and
 * at least two fields. It then stores the second field as the id.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;
import com.peldavan.ground.sort.messaging.core.MessageParseException;

public class KeepAliveRequest extends Message {
	public final String MESSAGE_IDENFIER = "KEEP_ALIVE";
	private String messageId;
	private final String KEEP_ALIVE_PREFIX = MESSAGE_SET.keepAlive();
	
	public KeepAliveRequest(String message) throws MessageParseException {
		parse(message);
	}

	void parse(String message) throws MessageParseException {
		// A null message throws NullPointerException here. split drops trailing empty fields, so
		// "prefix;" gives one element and is rejected, while "prefix;9;extra" parses with id "9".
		String[] messageElementsArray = message.split(";");
		if (!startsWithPrefix(message)) {
			throw new MessageParseException("Keep Alive message must begin with " + KEEP_ALIVE_PREFIX + ". param: " + message, null);
		}
		if (!hasAtLeast2Elements(messageElementsArray)) {
			throw new MessageParseException(KEEP_ALIVE_PREFIX + " message must contain at least 2 elements." + 
					"param: " + message, null);
		}
		setMessageId(messageElementsArray[1]);
	}

	
	boolean startsWithPrefix(String message) {
		return message.startsWith(KEEP_ALIVE_PREFIX);
	}
	
	boolean hasAtLeast2Elements(String[] messageElementsArray){
		return messageElementsArray.length >= 2;
	}
	
	public String getMessageId(){
		return this.messageId;
	}
	public void setMessageId(String value) {
		this.messageId = value;
	}
	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}
}
