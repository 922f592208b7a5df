/*
 * Reports hazmat accounting for one scan-offload event over UDP and sends the same request to the
 * hot backup. sendHazmatAccounting checks its three arguments and takes the next message id. It
 * then builds a thirteen-field request from the offload's trailer, the package hazmat details and
 * the previous trailer in the met response, and sends it with sendStringMessageWithBackup. Nothing
 * is returned; the call succeeds when the reply carries the matching id.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.HazmatAccountingDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.log4j.Logger;
import org.codehaus.plexus.util.StringUtils;

/**
 * Class to send Hazmat Accounting message via UDP to server, with hot backup
 */
public class HazmatAccountingDaoUdpImpl extends BackupEnabledBaseUdpDao implements HazmatAccountingDao {

	public HazmatAccountingDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.HAZMAT_ACCOUNTING.code());
	}

	private final String ZH_REQUEST_PREFIX = IssMessageType.HAZMAT_ACCOUNTING.code();
	private final String MSG_DELIMITER = ";";
	/**
	 * The reply is split into at most eleven pieces, of which only index 0 and the id at index 1
	 * are read.
	 */
	private static final int ZH_MESSAGE_ELEMENTS = 10;
	private static final String PROCESS_ID = "9999";
	private static final Logger log = Logger.getLogger(HazmatAccountingDaoUdpImpl.class);

	@Override
	public void sendHazmatAccounting(String machineName, IssScanOffload issScanOffload, ScanOffloadMetResponse scanOffloadMetResponse)
			throws MessageParseException, IssException {
		if (StringUtils.isEmpty(machineName)) {
			throw new IllegalArgumentException("machineName may not be empty");
		}
		if (issScanOffload == null) {
			throw new IllegalArgumentException("issScanOffload may not be null");
		}
		if (scanOffloadMetResponse == null) {
			throw new IllegalArgumentException("scanOffloadMetResponse may not be null");
		}
		final int messageId = getNextMessageId();

		// The backup copy goes out after the primary reply arrives but before its id is checked,
		// so a mismatched id still throws after the backup was sent. A failed primary send sends
		// no backup.
		buildHazmatAccounting(confirmResponseMessage(
				sendStringMessageWithBackup(machineName, buildRequestMsg(messageId, issScanOffload, scanOffloadMetResponse), getMessagePrefix(messageId)),
				ZH_MESSAGE_ELEMENTS, messageId));
	}

	/**
	 * getPackageDetails is dereferenced without a guard and must be non-null. Other nulls become
	 * empty fields through replaceNull, and the text ends with ';'.
	 */
	String buildRequestMsg(int messageId, IssScanOffload issScanOffload, ScanOffloadMetResponse scanOffloadMetResponse) {
		StringBuilder message = new StringBuilder();
		message.append(ZH_REQUEST_PREFIX).append(MSG_DELIMITER).append(messageId).append(MSG_DELIMITER)
				.append(PROCESS_ID).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getTrailer())).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getTrailerPrefix())).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getPackageDetails().getWeight())).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getPackageDetails().getHazmatCom1())).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getPackageDetails().getHazmatCom2())).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getPackageDetails().getHazmatCom3())).append(MSG_DELIMITER)
				.append(replaceNull(issScanOffload.getPackageDetails().getPowderType())).append(MSG_DELIMITER)
				.append(replaceNull(scanOffloadMetResponse.getPreviousTrailer())).append(MSG_DELIMITER)
				.append(replaceNull(scanOffloadMetResponse.getPreviousTrailerPrefix())).append(MSG_DELIMITER)
				.append(replaceNull(scanOffloadMetResponse.getPreviousScanApp())).append(MSG_DELIMITER);
		return message.toString();
	}

	/**
	 * Reads only the first reply field, since the id was already verified by
	 * confirmResponseMessage. Any failure here is rewrapped as MessageParseException.
	 */
	void buildHazmatAccounting(String[] responseMessage) throws MessageParseException {
		try {
			String s = responseMessage[0];
		} catch (Exception pe) {
			throw new MessageParseException("Formatting error parsing HZ Message String", pe);
		}
	}

	private Object replaceNull(Object o) {
		return (o == null) ? ("") : (o);
	}
}
