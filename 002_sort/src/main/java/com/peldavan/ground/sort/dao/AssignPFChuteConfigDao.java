package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.AssignPFChuteConfig;
import com.peldavan.ground.sort.service.IssException;

/**
 * Chute configuration lookups per site and chute. Implementations may answer from memory instead
 * of reading the file each time.
 */
public interface AssignPFChuteConfigDao {
	
	/**
	 * Get the Sorter Id and Conveyor for a given Chute 
	 * @param chute
	 * @throws IssException 
	 */
	public AssignPFChuteConfig getSorterIdForChute(String siteId, String chute) throws IssException;
	
	/**
	 * Get the number of records loaded in memory from asgnPFchuteConfig.
	 * @return
	 * @throws IssException 
	 */
	public int getAssignPFChuteConfigCount(String siteId) throws IssException;

}
