package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.service.IssException;

/**
 * A chute counts as valid only together with its dock type. The count covers both chute files.
 */
public interface ChuteFileDao {

	
	/**
	 * Determines if given Chute and Dock type is a valid combination.
	 * Returns true if the combination is valid, false if not.
	 * @param chute
	 * @throws IssException 
	 */
	public boolean isValidChute(String siteId, String chute, String dockType) throws IssException;
	
	/**
	 * Returns the number of chutes loaded in memory from the chuteFile and icVirtualChuteFile.
	 * @return
	 * @throws IssException 
	 */
	public int getChuteFileCount(String siteId) throws IssException;

}
