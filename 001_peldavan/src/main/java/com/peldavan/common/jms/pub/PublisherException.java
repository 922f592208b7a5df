/*
 * Checked exception the publishers use to wrap marshalling or send failures, with an optional
 * message.
 */
package com.peldavan.common.jms.pub;

public class PublisherException extends Exception {
	private static final long serialVersionUID = 6604046463944281583L;

	public PublisherException(Exception ex) {
		super(ex);
	}

	public PublisherException(String message) {
		super(message);
	}

	public PublisherException(String message, Exception ex) {
		super(message, ex);
	}
}
