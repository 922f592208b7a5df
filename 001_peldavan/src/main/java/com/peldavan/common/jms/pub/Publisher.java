package com.peldavan.common.jms.pub;

/**
 * This generic publisher is responsible for the publishing of a given payload
 * to a remote messaging destination. It gives you the option of also
 * specifying zero or more message properties as well
 * 
 * 
 * @param <T>
 *            The type of request object we are dealing with
 */
public interface Publisher<T> {
	/**
	 * Marshalls the incoming request object to its string representation, and
	 * then publishes it to the specified destination.
	 * 
	 * @param requestPayload - the object that will be marshalled [as needed] and 
	 *                         published to the configured publishing channel
	 * @throws PublisherException if marshalling or publishing fails
	 */
	public void marshallAndPublish(T requestPayload) throws PublisherException;

}
