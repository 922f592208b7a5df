/*
 * Data holder that pairs a message identifier and numeric id with a group id and an integer
 * utilization value, reached only through getters and setters.
 */
package com.peldavan.ground.sort.admin.types;

public class UtilizationMetric {
	private String messageIdentifier;
	private int  messageId;
	/**
	 * This field has the class's own name, so its accessors are getUtilizationMetric and
	 * setUtilizationMetric.
	 */
	private int  utilizationMetric;
	private String groupId;
	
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
	public int getUtilizationMetric() {
		return utilizationMetric;
	}
	public void setUtilizationMetric(int utilizationMetric) {
		this.utilizationMetric = utilizationMetric;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	
	
}
