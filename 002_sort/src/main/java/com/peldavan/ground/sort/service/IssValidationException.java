/*
 * A validation failure that always supplies both a code and a message.
 */
package com.peldavan.ground.sort.service;

public class IssValidationException extends IssException {

	public IssValidationException(String exceptionCode, String message) {
		super(exceptionCode, message);
	}
	
}
