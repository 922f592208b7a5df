package com.peldavan.sort.offload.parser;

import com.peldavan.common.parser.ParserException;
import com.peldavan.sort.offload.model.OffloadRecord;

/**
 * Turns one OffloadRecord into a message of type T. getParserKey names the implementation.
 */
public interface OffloadRecordParser<T> {

	/**
	 * Parses an offload record into a single message object.
	 * 
	 * @param batchData
	 * @return a single object representing the expected data format of the parser
	 * @throws ParserException
	 */
	public T parseMessage(OffloadRecord batchData) throws ParserException;

	/**
	 * Returns a String key to identify this parsing implementation.
	 */
	public String getParserKey();

}
