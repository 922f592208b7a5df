package com.peldavan.ground.sort.utils;

/**
 * ISPT System Parameter names supported by ISS system. 
 *
 */
public enum IssSortParamNames {
	/*
	 * Site Identifier as obtained from Site table.  This is the system assigned
	 * ID for this sorter site
	 */
	SITE_IDENTIFIER, 
	
	/*
	 * Site Name as obtained from Site table.  This is the human readable name for
	 * this sorter site
	 */
	SITE_NAME,

	/**
	 * Constant names are the keys looked up in the system params file.
	 */
	MACHINE_NAME;
}
