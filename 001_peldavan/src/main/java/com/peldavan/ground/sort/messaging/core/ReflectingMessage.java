/*
 * Reply that copies a request's identifier and text, so toString returns exactly the text that
 * arrived.
 */
package com.peldavan.ground.sort.messaging.core;

public class ReflectingMessage extends Message {

	String messageIdentifier;
	String message;

	public ReflectingMessage(Request request) {

		messageIdentifier = request.getMessageIdentifier();
		message = request.getMessage();
	}

	@Override
	public String getMessageIdentifier() {
		return messageIdentifier;
	}
	
	public String toString(){
		return message;
	}

}
