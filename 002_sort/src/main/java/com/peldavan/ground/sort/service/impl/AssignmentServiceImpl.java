/*
 * Implements assignment lookups by passing every request field straight to AssignmentDao. It adds
 * two local checks: any non-blank management code ends in an exception, and a scan matches only
 * when the scanned chute equals the assigned chute.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.dao.AssignmentDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.ManagementCode;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.AssignmentService;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.IssManagementException;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class AssignmentServiceImpl implements AssignmentService {

	@Autowired
	AssignmentDao assignmentDao;

	@Override
	public IssAssignment getAssignment(String machineName, String deviceType,
			String sorterId, String dockType, String autoSwakFlag, double scaleWeight, String imageId,
			String sendingApp, OpenPackage openPackageObj)
			throws MessageParseException, IssManagementException, IssException {
		// No validation happens here, so every argument reaches the DAO unchanged, null or blank
		// included.
		return assignmentDao.queryAssignment(machineName, deviceType, sorterId, dockType, autoSwakFlag,
				scaleWeight, imageId, sendingApp, openPackageObj);
	}
	
	@Override
	public IssAssignment getAssignment(String destination) throws IssManagementException,
			IssException {
		return null;
	}

	@Override
	public void managementCodeCheck(String mmCode) throws IssManagementException, IssException {
		// A blank or null code returns normally, and every other value throws. A code that maps to
		// REASON_OTHER gives IssException "INVALID_MANAGEMENT_CODE". Any other mapping gives an
		// IssManagementException that carries that code.
		if (StringUtils.isNotBlank(mmCode)) {
			ManagementCode mc = ManagementCode.getByCode(mmCode);
			if (mc!=ManagementCode.REASON_OTHER) {
				throw new IssManagementException(mc);
			}else{
				throw new IssException("INVALID_MANAGEMENT_CODE","Assignment Error!");
			}
		}
	}

	@Override
	public boolean validateScan(String assignedChute, String scannedChute) throws IssException {
		if(assignedChute==null||scannedChute==null){
			throw new IssException("NULL_CHUTE","Null chute received!");
		}else{
			// The match is exact and case-sensitive: "A12" against "a12" is false.
			return assignedChute.equals(scannedChute);
		}

	}

}
