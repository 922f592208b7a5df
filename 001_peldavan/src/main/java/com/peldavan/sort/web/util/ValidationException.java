package com.peldavan.sort.web.util;

/**
 * Unchecked, since SecurityException is a RuntimeException, so callers need not declare it.
 */
public class ValidationException extends SecurityException  {
	private static final long serialVersionUID = 1L;

	/**
	 * Construct an Exception with a message.
	 */
	public ValidationException(String message) {
		super(message);
	}
}
