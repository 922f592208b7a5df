/*
 * Base checked exception for the sort services, pairing the usual message and cause with a string
 * code that callers read through getExceptionCode.
 */
package com.peldavan.ground.sort.service;

public class IssException extends Exception {

	private static final long serialVersionUID = 2356118235883898282L;

	/**
	 * Constructors that take no code (no-arg, message-only, cause-only) leave this as "DEFAULT",
	 * so it is null only when null is passed in.
	 */
	private String exceptionCode = "DEFAULT";
	
	public IssException() {}
	
	public IssException(String message) {
		super(message);
	}

	public IssException(String exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public IssException(String exceptionCode, String message, Throwable cause) {
		super(message, cause);
		this.exceptionCode = exceptionCode;
	}

	public IssException(String exceptionCode, Throwable cause) {
		super(cause);
		this.exceptionCode = exceptionCode;
	}

	public IssException(Throwable cause) {
		super(cause);
	}
	
	public String getExceptionCode() {
		return this.exceptionCode;
	}
		
}
