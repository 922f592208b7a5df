/*
 * Asks a site's dock-loaded-check service whether its dock is loaded, returning true only when the
 * third reply field is Y in any case. isDockLoaded takes a message id, sends the fixed three-field
 * request, confirms the echoed id and reads the answer.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.DockLoadedDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.codehaus.plexus.util.StringUtils;

public class DockLoadedDaoUdpImpl extends BaseUdpDao implements DockLoadedDao {

	private int TI_MESSAGE_ELEMENTS = 3;

	public DockLoadedDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
		super(serviceLookupClient, IssMessageType.DOCK_LOADED_CHECK.code());
	}

	@Override
	public boolean isDockLoaded(String siteName) throws MessageParseException, IssException {
		if (StringUtils.isEmpty(siteName)) {
			throw new IllegalArgumentException("siteName may not be empty");
		}

		final int messageId = getNextMessageId();
		return parseDockLoadedResponse(confirmResponseMessage(sendStringMessage(siteName, buildDockLoadedRequest(messageId), getMessagePrefix(messageId)), TI_MESSAGE_ELEMENTS, messageId));
	}

	/**
	 * The reply is split into at most four pieces. A reply with fewer than three fields throws
	 * ArrayIndexOutOfBoundsException here rather than MessageParseException.
	 */
	private boolean parseDockLoadedResponse(String[] responseArr) {
		return "Y".equalsIgnoreCase(responseArr[2]);
	}

	/**
	 * TI syntax: <message type>;<message id>;<"field placeholder">;
	 */
	private String buildDockLoadedRequest(int messageId) {
		return IssMessageType.DOCK_LOADED_CHECK.code() + ";" +
			   messageId + ";" +
			   "123;";
	}
}
