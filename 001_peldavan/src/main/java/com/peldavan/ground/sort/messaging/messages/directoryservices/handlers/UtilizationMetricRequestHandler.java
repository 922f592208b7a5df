/*
 * Answers utilization metric requests over UDP. processMessage parses the incoming text into a
 * UtilizationMetricRequest, pairs its message id with a metric of value 0 and an empty group id,
 * and sends the resulting UtilizationMetricResponse back through this instance's own UdpSender.
 * Each instance made by createInstance opens a new sender.
 */
package com.peldavan.ground.sort.messaging.messages.directoryservices.handlers;

import com.peldavan.ground.sort.admin.types.UtilizationMetric;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;
import com.peldavan.ground.sort.messaging.messages.directoryservices.UtilizationMetricRequest;
import com.peldavan.ground.sort.messaging.messages.directoryservices.UtilizationMetricResponse;

import java.io.IOException;
import java.net.SocketException;

import org.apache.log4j.Logger;

public class UtilizationMetricRequestHandler implements MessageHandler {  
	private static final String MESSAGE_IDENTIFIER = "UTIL";
	private static final Logger LOGGER = Logger.getLogger(UtilizationMetricRequestHandler.class);
	private UdpSender udpSender = null;
	
	public UtilizationMetricRequestHandler() throws SocketException{
		setUdpSender(new UdpSender());
	}
		
	@Override
	public Boolean processMessage(Request request) {
		UtilizationMetricRequest utilizationMetricRequest=null;
		UtilizationMetric utilizationMetric= new UtilizationMetric();
		UtilizationMetricResponse response = null;
		// Stays false unless parsing and sending both finish; parse errors, send IOExceptions and
		// a request that is not a UdpRequest (ClassCastException at the cast) all end in the catch
		// and its log.
		Boolean processed = false; 
		try {   	
			// For example "<prefix>;42" gives message id "42", and the reply text becomes
			// "<prefix>;42;<metric>;;".
			utilizationMetricRequest = new UtilizationMetricRequest(request.getMessage());
			
			utilizationMetric.setUtilizationMetric(0);
			utilizationMetric.setGroupId("");
			
			response = new UtilizationMetricResponse(utilizationMetric, utilizationMetricRequest);
			send(response, (UdpRequest)request);
			
			processed = true;

		} catch (Exception e)  {
			LOGGER.error("Unable to process Utilization Metric message", e);
		}
		return processed;
	}
	
	private void send(UtilizationMetricResponse response, UdpRequest request)  throws IOException{
    	getUdpSender().send(request, response);
	}

	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENTIFIER;
	}


	@Override
	public MessageHandler createInstance() throws SocketException {
		return new UtilizationMetricRequestHandler();
	}

	public void setUdpSender(UdpSender udpSender) {
		this.udpSender = udpSender;
	}

	public UdpSender getUdpSender() {
		return udpSender;
	}
}
