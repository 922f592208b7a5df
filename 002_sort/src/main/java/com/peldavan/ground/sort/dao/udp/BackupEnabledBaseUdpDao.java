package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class primarily leverages HotBackupUdpDao to send to designated Hot Backup destination
 * before returning transaction to source node after source node has acknowledged success.
 */
public class BackupEnabledBaseUdpDao extends BaseUdpDao {

	/**
	 * Injected by Spring. Both backup send methods call it.
	 */
	@Autowired
	HotBackupUdpDao hotBackupUdpDao;

	public BackupEnabledBaseUdpDao(ServiceLookupClient serviceLookupClient, String serviceId) {
		super(serviceLookupClient, serviceId);
	}

	/**
	 * Send a string message, then its hot backup
	 */
	public String sendStringMessageWithBackup(String siteName, String reqMsg, String messageID) throws MessageParseException, IssException {
		// The backup goes out only after the primary send returns, so nothing is backed up if the
		// primary throws. A backup failure propagates and the primary response is dropped.
		String response = sendStringMessage(siteName, reqMsg, messageID);
		sendHotBackup(siteName, reqMsg);
		return response;
	}

	/**
	 * Send a string message for a given service, then its hot backup
	 */
	public String sendStringMessageWithBackupForService(String service, String siteName, String reqMsg, String messageID) throws MessageParseException, IssException {
		String response = sendStringMessageForService(service, siteName, reqMsg, messageID);
		sendHotBackup(siteName, reqMsg);
		return response;
	}

	protected void sendHotBackup(String siteName, String messageToBackup) throws IssException, MessageParseException {
		hotBackupUdpDao.sendHotBackupMessage(siteName, messageToBackup);
	}
}
