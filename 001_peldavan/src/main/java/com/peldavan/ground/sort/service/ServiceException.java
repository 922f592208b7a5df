/*
 * Checked exception for service client failures, with or without a cause.
 */
package com.peldavan.ground.sort.service;

public class ServiceException extends Exception {
	public ServiceException(String message, Exception cause) {
		super(message, cause);
	}
	
	public ServiceException(String message) {
		super(message);
	}
}
