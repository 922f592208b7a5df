package com.peldavan.ground.sort.utils;

/**
 * Reordering constants changes their ordinal values.
 */
public enum SystemTypes {
	
	/**
	 * ISS system
	 */
	ISS, 
	
	/**
	 * ISSC system
	 */
	ISSC, 
	
	/**
	 * SSP system
	 */
	SSP;
	
	

}
