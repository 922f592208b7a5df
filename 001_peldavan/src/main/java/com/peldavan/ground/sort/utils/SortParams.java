package com.peldavan.ground.sort.utils;

/**
 * 
 * Basic information available to all sortParams types.  These parms will all represent 
 * strings of data, but will segregated so different classes could derive different interfaces.
 * 
 *
 */
public interface SortParams {
	

	/**
	 * Obtains the passed in sort identifier value.  If it's not available, this api must return null
	 * @return sortId
	 */
	public String getSortId();
	
	
	/**
	 * Obtains the passed in site identifier value.  If it's not available, the api must return null.
	 * @return siteId
	 */
	public String getSiteId();
	
	
	/**
	 * Obtains the passed in node identifier value.  If it's not available, the api must return null.
	 * @return nodeId
	 */
	public String getNodeId();
	
	/**
	 * Obtains the passed in site name value.  If it's not available, the api must return null.
	 * @return siteName
	 */
	public String getSiteName();

	
	
	

	
}
