/*
 * Checked exception for reply messages that cannot be split, matched or parsed. The two-argument
 * form keeps the underlying cause.
 */
package com.peldavan.ground.sort.messaging.core;

public class MessageParseException extends Exception{
	
	private static final long serialVersionUID  = -3305241717896557611L;
	

	public MessageParseException(String message, Throwable t) {
		super(message, t);
	}

	public MessageParseException(String string) {
		super(string);
	}
}
