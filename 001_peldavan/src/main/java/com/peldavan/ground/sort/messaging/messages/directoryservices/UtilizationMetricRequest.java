package com.peldavan.ground.sort.messaging.messages.directoryservices;

import com.peldavan.ground.sort.messaging.core.Message;
import com.peldavan.ground.sort.messaging.core.MessageParseException;

public class UtilizationMetricRequest extends Message {
	
	public final String  MESSAGE_IDENFIER = "UTILIZATION_METRIC";
	private String messageId;
	private final String UTILIZATION_METRIC_PREFIX = MESSAGE_SET.utilizationMetric();	  
	
	/**
	 * Parses message and sets messageId property accordingly
	 * @param message UDP message  
	 * @throws MessageParseException thrown if message does not match expected format
	 */
	public UtilizationMetricRequest(String message) throws MessageParseException{
		parse(message);
	}

	/**
	 * Extracts message elements from message argument.<br> 
	 * Expected message format: prefix;messageID
	 * @param message UDP message
	 * @throws MessageParseException exception thrown if messages are not properly formatted
	 */
	void parse(String message) 	throws MessageParseException{
		
		// String.split drops trailing empty strings, so "prefix;42" gives two elements and message
		// id "42", while "prefix;" gives one and fails the count check below.
		String messageElementsArray[] = message.split(";");
		
		// The whole message is tested, so any text beginning with the prefix passes, even without
		// a following delimiter.
		if(!startsWithPrefix(message)){
			throw new MessageParseException("Utilization Metric message must begin with " + UTILIZATION_METRIC_PREFIX + ". param: " + message, null);			
		}
		if(!hasAtLeast2Elements(messageElementsArray)){
			throw new MessageParseException(UTILIZATION_METRIC_PREFIX + " message must contain at least 3 elements.param: " + message, null);	
		}
		// Only the second element is kept; anything after it is ignored.
		setMessageId(messageElementsArray[1]);
	}

	boolean startsWithPrefix(String message){
		return message.startsWith(UTILIZATION_METRIC_PREFIX);
	}

	boolean hasAtLeast2Elements(String[] messageElementsArray){
		return messageElementsArray.length >= 2;
	}


	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}
}
