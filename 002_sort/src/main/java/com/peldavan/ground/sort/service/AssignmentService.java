/*
 * Declares the package-assignment lookup, a management-code check and a scan-to-chute comparison.
 * AssignmentServiceImpl backs the full lookup with AssignmentDao and treats any non-blank
 * management code as a failure.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.OpenPackage;

public interface AssignmentService {


	public IssAssignment getAssignment(String machineName, String deviceType,
			String sorterId, String dockType, String autoSwakFlag, double scaleWeight, String imageId,
			String sendingApp, OpenPackage openPackageObj)
			throws MessageParseException, IssManagementException, IssException;
	
	public IssAssignment getAssignment(String machineName)
			throws IssManagementException, IssException;
	
	public void managementCodeCheck(String mmCode) throws IssManagementException, IssException;
	
	/**
	 * AssignmentServiceImpl compares the two chutes exactly and raises IssException when either
	 * one is null.
	 */
	public boolean validateScan(String assignedChute, String scannedChute) throws IssException;

}
