/*
 * Declares a single query that takes the machine name, a chute assignment and several hazmat
 * fields and returns HazmatInfo, throwing MessageParseException or IssException.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.HazmatInfo;
import com.peldavan.ground.sort.service.IssException;

public interface HazmatDao {
	HazmatInfo queryHazmat(String machineName, ChuteAssignment chuteAssignment, String destination, String goNoGoFlag,
			String[] comms, String powderType, String state) throws MessageParseException, IssException;
}
