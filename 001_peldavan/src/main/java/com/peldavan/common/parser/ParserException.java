/*
 * Checked exception that the parser and converter interfaces declare, built from a cause or a
 * message.
 */
package com.peldavan.common.parser;

public class ParserException extends Exception {
	public ParserException(Throwable throwable) {
		super(throwable.getMessage(),throwable);
	}
	public ParserException(String message) {
		super(message);
	}
}
