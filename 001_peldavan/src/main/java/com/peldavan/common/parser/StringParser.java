package com.peldavan.common.parser;

/**
 * Interface to parse a String message and create an object
 * 
 */

public interface StringParser<T> {
	/**
	 * Parse the message string into an object
	 * @param message string to parse
	 * @return object created as a result of the parse
	 */
	T parseMessage(String message) throws ParserException;
	
	/**
	 * Set the currentSortId
	 * @param sortId
	 */
	void setCurrentSortId(String sortId);
}
