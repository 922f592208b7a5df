/*
 * Generic UDP client for a service at serviceHost and servicePort: reqConverter turns a request
 * object into text and udpSender sends it there. This class assigns none of its fields, so they
 * must be set before a query is made.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.common.parser.Converter;
import com.peldavan.ground.sort.messaging.core.udp.UDPReceiver;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class ServiceClientUdpTemplate<Req, Rsp> implements ServiceClient<Req, Rsp>{

	UdpSender udpSender;
	UDPReceiver udpReceiver;
	DatagramSocket clientSocket;
	Converter<Req, String> reqConverter;
	Converter<String, Rsp> rspConverter;
	
	String serviceHost;
	int servicePort;
	
	@Override
	public List<Rsp> queryMessage(Req reqMsg) throws ServiceException {
		
		try {
			List<Rsp> rspList = new ArrayList<Rsp>();
			udpSender.send(reqConverter.convertFrom(reqMsg), serviceHost, servicePort);
			
			return rspList;
			
		} catch (Exception ex) {
			// Any failure, whether in conversion or in sending, surfaces as a ServiceException
			// wrapping the original.
			throw new ServiceException("Error Querying Message", ex);
		}
		
	}

	@Override
	public List<Rsp> queryMessage(Req reqMsg, boolean retryIncompleteResponse)
			throws ServiceException {
		return null;
	}

	@Override
	public Rsp updateMessage(Req reqMsg) throws ServiceException {
		return null;
	}
}
