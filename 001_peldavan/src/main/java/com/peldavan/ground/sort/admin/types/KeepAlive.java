/*
 * Data holder for a keep-alive message: identifiers, process id, request and response counts, and
 * an average response time. It is read and written only through getters and setters, and each
 * field stays null or zero until set.
 */
package com.peldavan.ground.sort.admin.types;

public class KeepAlive {
	/**
	 * Accessors use the spelling messageIdentifer, so getter and setter based mapping sees that
	 * name, unlike messageIdentifier in UtilizationMetric.
	 */
	private String messageIdentifer;
	private int messageId;
	private int processId;
	private int numRequestsReceived;
	private int numResponsesSent;
	/**
	 * Set directly; nothing here derives it from the two counts.
	 */
	private double averageResponseTime;
	
	public String getMessageIdentifer() {
		return messageIdentifer;
	}
	public void setMessageIdentifer(String messageIdentifer) {
		this.messageIdentifer = messageIdentifer;
	}
	public int getMessageId() {
		return messageId;
	}
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	public int getProcessId() {
		return processId;
	}
	public void setProcessId(int processId) {
		this.processId = processId;
	}
	public int getNumRequestsReceived() {
		return numRequestsReceived;
	}
	public void setNumRequestsReceived(int numRequestsReceived) {
		this.numRequestsReceived = numRequestsReceived;
	}
	public int getNumResponsesSent() {
		return numResponsesSent;
	}
	public void setNumResponsesSent(int numResponsesSent) {
		this.numResponsesSent = numResponsesSent;
	}
	public double getAverageResponseTime() {
		return averageResponseTime;
	}
	public void setAverageResponseTime(double averageResponseTime) {
		this.averageResponseTime = averageResponseTime;
	}
}
