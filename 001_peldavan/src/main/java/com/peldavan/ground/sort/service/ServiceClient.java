package com.peldavan.ground.sort.service;

import java.util.List;

/**
 * <b>Description:</b> Interface definitions for all service clients.
 * The ServiceClient defines all methods required to consume a service
 * 
 */
public interface ServiceClient<T,Z> {
	/**
	 * Query a service with a single response
	 * 
	 * @param reqMsg
	 * @throws ServiceException
	 */
	public List<Z> queryMessage(T reqMsg) throws ServiceException;
	
	/**
	 *  Query a service with possible multiple responses.
	 *  
	 * @param reqMsg
	 * @param retryIncompleteResponse
	 * @throws ServiceException
	 */
	public List<Z> queryMessage(T reqMsg, boolean retryIncompleteResponse) throws ServiceException;

	/**
	 * Update some data or Status of a service    
	 * 
	 * @param reqMsg
	 * @throws ServiceException
	 */
	public Z updateMessage(T reqMsg) throws ServiceException;
}
