/*
 * Declares missort detection against candidate chute assignments, selection of a valid assignment,
 * and a check of sort criteria against a missort chute.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.model.ChuteAssignment;

import java.util.List;

public interface ValidSortService {
	
	boolean isMissort(List<ChuteAssignment> chuteAssignments, String scannedChute);
	String findValidAssignment(List<ChuteAssignment> chuteAssignments) throws IssException;	
	void checkSortCriteria(String sortCriteria, String missortChute) throws IssException;
}
