/*
 * The message is the service name plus " is not currently configured", and the code stays
 * "DEFAULT".
 */
package com.peldavan.ground.sort.service;

public class ServiceNotConfiguredException extends IssException {

	private static final long serialVersionUID = 7925080239900275635L;
	
	public ServiceNotConfiguredException(String serviceName) {
		super(serviceName + " is not currently configured");
	}
	
}
