/*
 * Asks an ISS server over UDP whether it is active. isServerActive checks its arguments and
 * registers hostName with the lookup client for MACHINE_QUERY. It then sends a three-field request
 * under a fresh message id and confirms the reply against four elements and that id. It reports
 * active only when field 3 reads "A".
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.MachineQueryDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.codehaus.plexus.util.StringUtils;

/**
 * UDP specific implementation of the MachineQueryDao class
 * 
 * 
 */

public class MachineQueryDaoUdpImpl extends BaseUdpDao implements MachineQueryDao {
	
	private int MQ_MESSAGE_ELEMENTS = 4;
	
	public MachineQueryDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.MACHINE_QUERY.code());
	}
	
	/**
	 * The match ignores case, so "a" also gives true; any other value, including an empty one,
	 * gives false.
	 */
	private boolean checkAvailable(String[] responseMessageArr) {
		boolean isServerActive = false;
		if("A".equalsIgnoreCase(responseMessageArr[3])) {
			isServerActive = true;
		}
		return isServerActive;
	}
	private String buildMachineQueryRequest(int messageId) {

		StringBuilder requestMsg = new StringBuilder();
		// Id 5 gives "<type>;5;123;"; the third field is fixed at "123".
		requestMsg.append(IssMessageType.MACHINE_QUERY.code()).append(";").append(messageId)
			.append(";").append("123").append(";");
		return requestMsg.toString();
	}
	
	
	@Override
	public boolean isServerActive(final String siteName, final String hostName) 
			throws MessageParseException, IssException{
		
		if (StringUtils.isEmpty(siteName)) {
			throw new IllegalArgumentException("siteName may not be empty");
		}

		if (org.apache.commons.lang.StringUtils.isEmpty(hostName)) {
			throw new IllegalArgumentException("hostName may not be empty");
		}

		// The update for this site and host is made before the message id is taken and the query
		// is sent.
		serviceLookupClient.updateActiveServerForService(siteName, IssMessageType.MACHINE_QUERY, hostName);

		// Ask the server whether it is available.
		final int messageId = getNextMessageId();

		return checkAvailable(confirmResponseMessage(sendStringMessage(siteName,
				buildMachineQueryRequest(messageId), getMessagePrefix(messageId)), MQ_MESSAGE_ELEMENTS, messageId));
	}
}
