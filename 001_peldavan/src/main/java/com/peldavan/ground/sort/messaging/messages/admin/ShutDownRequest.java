/*
 * Parses a semicolon-delimited shutdown request string, keeping only its message id. The
 * constructor calls parse, which requires the shutdown prefix from MESSAGE_SET at the start and at
 * least two fields. It then stores the second field as the id.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;
import com.peldavan.ground.sort.messaging.core.MessageParseException;

public class ShutDownRequest extends Message {
	public final String MESSAGE_IDENFIER = "SHUT_DOWN";
	private String messageId;
	private final String SHUT_DOWN_PREFIX = MESSAGE_SET.shutdown();
	
	public ShutDownRequest(String message) throws MessageParseException {
		parse(message);
	}

	void parse(String message) throws MessageParseException {
		// A null message throws NullPointerException here. Trailing empty fields are dropped, so
		// "prefix;" yields one element and fails the two-field check, while "prefix;3" parses with
		// id "3".
		String[] messageElementsArray = message.split(";");
		if (!startsWithPrefix(message)) {
			throw new MessageParseException("Shut Down message must begin with " + SHUT_DOWN_PREFIX + ". param: " + message, null);
		}
		if (!hasAtLeast2Elements(messageElementsArray)) {
			throw new MessageParseException(SHUT_DOWN_PREFIX + " message must contain at least 2 elements." + 
					"param: " + message, null);
		}
		setMessageId(messageElementsArray[1]);
	}

	
	boolean startsWithPrefix(String message) {
		return message.startsWith(SHUT_DOWN_PREFIX);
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
