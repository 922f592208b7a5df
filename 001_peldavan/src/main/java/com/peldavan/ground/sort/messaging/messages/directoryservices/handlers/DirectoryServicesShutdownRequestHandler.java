/*
 * Extends the admin shutdown handling so the service first removes its registration from the
 * tier-two directory and only then runs the inherited shutdown. The directory DAO and the UDP
 * receiver are injected; the receiver's listening port, the local host name, the configured
 * application name and a fixed protocol code identify the entry to remove. Unregistration failures
 * are logged and do not stop the shutdown.
 */
package com.peldavan.ground.sort.messaging.messages.directoryservices.handlers;

import com.peldavan.ground.sort.dao.udp.TierTwoDaoUdpImpl;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UDPReceiver;
import com.peldavan.ground.sort.messaging.messages.admin.handlers.ShutDownRequestHandler;
import com.peldavan.ground.sort.model.TierTwo;

import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *  Shutdown message handler that unregisters the service from the
 *  Tier Two Directory Service before shutting down
 */
public class DirectoryServicesShutdownRequestHandler extends ShutDownRequestHandler {

	@Autowired
	TierTwoDaoUdpImpl tierTwoDao;
	
	@Autowired
	UDPReceiver udpReceiver;
	
	private String defaultAppName;
	private static final String protocol = "U";

	public DirectoryServicesShutdownRequestHandler() throws SocketException{
		super();  	
	}


	/**
	 * Unregisters the service, then processes the shutdown request
	 */
	@Override
	public Boolean processMessage(Request request){
		// Any exception from unregistering, including an UnknownHostException from the host lookup
		// or a null register status, is caught here so super.processMessage still runs.
		try {
			unregisterService();
		} catch (Exception e) {
			LOGGER.error("Exception unregistering [" +  defaultAppName +"] with the Tier 2 Directory Service .");
		}
		return super.processMessage(request);
	}

	private void unregisterService() throws IllegalArgumentException,
	MessageParseException, Exception {
		if (LOGGER.isDebugEnabled()){
			LOGGER.debug("Unregistering [" + defaultAppName
					+ "] with Tier Two Directory Service.");
		}

		TierTwo tierTwo = tierTwoDao.unregisterService(getHostName(), defaultAppName, protocol, udpReceiver.getListeningPort());
		// A status of "Y" in any letter case counts as success; any other value is only logged as
		// an error.
		if (tierTwo.getRegisterStatus().equalsIgnoreCase("Y")) {
			LOGGER.debug("Successfully unregistered [" + defaultAppName
					+ "].");
		} else {
			LOGGER.error("[" + defaultAppName
					+ "] not unregistered.");
		}
	}
	
	/**
	 * Creates a new handler of this kind with the same application name.
	 */
	@Override
	public MessageHandler createInstance() throws SocketException {
		// Only defaultAppName is copied; this method does not set tierTwoDao or udpReceiver on the
		// new instance.
		DirectoryServicesShutdownRequestHandler handler = new DirectoryServicesShutdownRequestHandler();
		handler.setDefaultAppName(defaultAppName);
		return handler;
	}

	public String getDefaultAppName() {
		return defaultAppName;
	}

	public void setDefaultAppName(String defaultAppName) {
		this.defaultAppName = defaultAppName;
	}
	
	private String getHostName() throws UnknownHostException{
		return InetAddress.getLocalHost().getHostName();
	}
}
