package com.peldavan.ground.sort.messaging.core.udp;

import com.peldavan.ground.sort.messaging.core.MessageParseException;

import java.io.IOException;
import java.net.SocketException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * UDP Client
 */
public class UdpClient
{
	private String serviceName = ""; // for description
	private String serverName = ""; // target or active server
	/**
	 * Stays -1 until a setup call succeeds.
	 */
	private int sendPortNumber = -1;
	/**
	 * Separates the leading id from the message body, for example "42;DATA".
	 */
	protected static final String MSG_DELIMITER = ";";
	UdpSender udpSender = null;
	private static final Logger log = Logger.getLogger(UdpClient.class);

	/**
	 * Create an unconfigured UDP client. Call setup before sending.
	 */
	public UdpClient()
	{
	}

	/**
	 * Create a UDP client using the default socket timeout.
	 * @param serviceName
	 * @param serverName
	 * @param requestPortNumber
	 * @throws SocketException
	 */
	public UdpClient(String serviceName, String serverName, int requestPortNumber)
	    throws SocketException
	{
		// A timeout of 0 selects the UdpSender default of 500 ms.
		setup(serviceName, serverName, requestPortNumber, 0);
	}
	/**
	 * Create a blocking UDP client. Message send will wait for recieving a
	 * reply that matches the messages id.
	 * @param serviceName
	 * @param serverName
	 * @param requestPortNumber
	 * @param socketTimeoutMs Socket receive timeout in ms.
	 * @throws SocketException
	 */
	public UdpClient(String serviceName, String serverName,
	    int requestPortNumber, int socketTimeoutMs) throws SocketException
	{
		setup(serviceName, serverName, requestPortNumber, socketTimeoutMs);
	}

	/**
	 * (Re)Initialize
	 * @param serviceName
	 * @param serverName
	 * @param sendPortNumber port number of the target service
	 * @param socketTimeoutMs Socket receive timeout in ms; default used when not positive
	 * @throws SocketException
	 */
	public void setup(String serviceName, String serverName,
	    int sendPortNumber, int socketTimeoutMs) throws SocketException
	{
		// All three values must be valid. Otherwise only a warning is logged, the earlier settings
		// and sender stay, and a client never set up keeps udpSender null.
		if (StringUtils.isNotBlank(serviceName)
		    && StringUtils.isNotBlank(serverName) && sendPortNumber > 0)
		{
			log.info("UdpClient setup new values: serviceName=[" + serviceName
			    + "] serverName=[" + serverName + "] sendPort=["
			    + sendPortNumber + "]");

			this.serverName = serverName;
			this.serviceName = serviceName;
			this.sendPortNumber = sendPortNumber;
			// Each valid setup creates a new sender, and that sender opens a new ephemeral socket
			// on its first send.
			if (socketTimeoutMs > 0)
			{
				// Custom receive timeout
				udpSender = new UdpSender(socketTimeoutMs);
			}
			else
			{
				// Default receive timeout
				udpSender = new UdpSender();
			}
		}
		else
		{
			log.warn("UdpClient Invalid setup params requested: serviceName=["
			    + serviceName + "] serverName=[" + serverName + "] sendPort=["
			    + sendPortNumber + "]");
		}
	}

	/**
	 * Only the target host changes; port and sender are kept. Locking on the same monitor as
	 * sendStringMessage keeps a switch from landing in the middle of a send.
	 */
	public synchronized void setActiveServer(String serverName)
	{
		this.serverName = serverName;
	}

	/**
	 * Delegates message to an UDP Sender and waits for a response matching
	 * the given id.
	 * @param reqMsg
	 * @param responseId
	 * @return String
	 */
	public synchronized String sendStringMessage(String reqMsg,
	    String responseId) throws MessageParseException, IOException
	{

		if (log.isDebugEnabled())
		{
			log.debug("Sending UDP Message to: [" + serverName + ":" + sendPortNumber
			    + "] value: [" + reqMsg + "]");
		}

		// Blocks until a datagram holding responseId as whole ';' fields arrives. A
		// SocketTimeoutException is thrown if the receive timeout passes first.
		UdpRequest response = udpSender.sendAndRecieveById(reqMsg, responseId,
		    serverName, sendPortNumber);
		return response.getMessage();
	}

	public String getActiveServer()
	{
		return serverName;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	public int getSendPortNumber()
	{
		return sendPortNumber;
	}
}
