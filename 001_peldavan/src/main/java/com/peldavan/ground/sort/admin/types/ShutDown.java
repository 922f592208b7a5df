/*
 * Carries a shut-down request's message identifier string and numeric message id through plain
 * getters and setters; neither setter checks its value.
 */
package com.peldavan.ground.sort.admin.types;

/**
 * Plain holder for one shut-down request.
 */
public class ShutDown {
	private String messageIdentifier;
	private int messageId;
	
	public String getMessageIdentifier() {
		return messageIdentifier;
	}
	public void setMessageIdentifier(String messageIdentifier) {
		this.messageIdentifier = messageIdentifier;
	}
	public int getMessageId() {
		return messageId;
	}
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
}
