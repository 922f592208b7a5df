package com.peldavan.ground.sort.utils;

/**
 * Defines an interface for getting Communications parameters
 *
 */
public interface GetCommParams {

	/**
	 * Reads the Communications parameter
	 * @return a valid int if params has been read
	 */
	public int readCommParams();
	
}
