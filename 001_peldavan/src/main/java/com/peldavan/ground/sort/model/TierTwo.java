/*
 * Holds the fields of one tier-two directory reply: register status and display message, the
 * service's name, protocol, port and process id, and a refresh time. Every field is set and read
 * through plain accessors with no checks, so an unset int reads as 0 and an unset String as null.
 */
package com.peldavan.ground.sort.model;

/**
 * Reply of the tier-two directory service to a registration, unregistration or query.
 */
public class TierTwo {
	private int serviceRefreshTime;
	private String registerStatus;
	private String displayMessage;
	private String serviceName;
	private String protocol;
	private int portNumber;
	/**
	 * Kept as a String, not a number, so whatever text the reply carries is stored as it came.
	 */
	private String processId;

	public int getServiceRefreshTime() {
		return serviceRefreshTime;
	}
	public void setServiceRefreshTime(int serviceRefreshTime) {
		this.serviceRefreshTime = serviceRefreshTime;
	}
	public String getRegisterStatus() {
		return registerStatus;
	}
	public void setRegisterStatus(String registerStatus) {
		this.registerStatus = registerStatus;
	}
	public String getDisplayMessage() {
		return displayMessage;
	}
	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public int getPortNumber() {
		return portNumber;
	}
	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}
	public String getProcessId() {
		return processId;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
}
