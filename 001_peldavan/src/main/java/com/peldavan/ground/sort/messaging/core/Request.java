package com.peldavan.ground.sort.messaging.core;

/**
 * A Request received by a sortation component for handling.
 */
public interface Request {

	/**
	 * Returns the incoming request, e.g. 'k;123456;'
	 *
	 * @return the request to handle
	 */
	public String getMessage();

	/**
	 * Returns the incoming request, e.g. 'k;123456;'
	 *
	 * @return the request to handle
	 */
	@Override
	public String toString();

	/**
	 * Returns the message identifier, e.g.: k, r, ss
	 *
	 * @return the message identifier
	 */
	public String getMessageIdentifier();

}
