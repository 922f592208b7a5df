package com.peldavan.common.jms.pub;

import java.util.List;

/**
 * This batch publisher is responsible for the publishing of a list of
 * payloads to a remote messaging destination. It gives you the option of also
 * specifying zero or more message properties as well
 * 
 * 
 * @param <T>
 *            The type of request object we are dealing with
 */
public interface BatchPublisher<T>
{
	/**
	 * Marshalls the incoming list of objects to their counterpart String payload 
	 * representation, and then publishes it to the specified destination.
	 * 
	 * @param requestPayloadList List of T
	 * @throws PublisherException
	 */
	public void marshallAndPublishBatch(List<T> requestPayloadList) throws PublisherException;

}
