package com.peldavan.ground.sort.messaging.core;

public interface MessageHandler {

	/**
	 * Message identifier string for which this object responds.
	 *
	 * @return the message identifier string.
	 */
	public String getMessageIdentifier();

	/**
	 * Processes the request message.
	 *
	 * @param requestMessage
	 * @return whether the message was processed successfully
	 */
	public Boolean processMessage(Request requestMessage);
	
	/**
	 * Returns a new handler of the same kind, so instances do not share state.
	 */
	public MessageHandler createInstance() throws Exception; 

}
