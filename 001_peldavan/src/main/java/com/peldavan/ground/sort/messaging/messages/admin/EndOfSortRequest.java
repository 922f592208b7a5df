/*
 * Parses a semicolon-delimited end-of-sort request string into its message id. The constructor
 * runs parse at once, so an instance exists only if the text starts with the end-of-sort prefix
 * from MESSAGE_SET and splits into at least three fields. The id is taken from the second field,
 * and later fields are ignored.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;
import com.peldavan.ground.sort.messaging.core.MessageParseException;

public class EndOfSortRequest extends Message {
	public final String MESSAGE_IDENFIER = "END_OF_SORT";
	private String messageId;
	private final String END_OF_SORT_PREFIX = MESSAGE_SET.endOfSort();
	
	public EndOfSortRequest(String message) throws MessageParseException {
		parse(message);
	}

	void parse(String message) throws MessageParseException {
		// A null message throws NullPointerException here. String.split drops trailing empty
		// fields, so "prefix;7;;" yields two elements and fails the three-field check.
		String[] messageElementsArray = message.split(";");
		if (!startsWithPrefix(message)) {
			throw new MessageParseException("End Of Sort message must begin with " + END_OF_SORT_PREFIX + ". param: " + message, null);
		}
		if (!hasAtLeast3Elements(messageElementsArray)) {
			throw new MessageParseException(END_OF_SORT_PREFIX + " message must contain at least 3 elements." + 
					"param: " + message, null);
		}
		setMessageId(messageElementsArray[1]);
	}

	
	boolean startsWithPrefix(String message) {
		return message.startsWith(END_OF_SORT_PREFIX);
	}
	
	boolean hasAtLeast3Elements(String[] messageElementsArray){
		return messageElementsArray.length >= 3;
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
