package com.peldavan.ground.sort.messaging.core.udp;

import com.peldavan.ground.sort.messaging.core.Request;

import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The Response that has been received from the UDP receiver will be a UdpRequest object
 */

public class UdpRequest implements Request
{
    InetAddress receipientAddress;
    int receipientPort = -1;
    String message = null;
    DatagramSocket requestSocket;
    
    /**
     * With no socket, UdpSender.send replies from its own ephemeral socket.
     */
    public UdpRequest(InetAddress receipientAddress, int receipientPort,
                      String message)
    {
        super();
        this.receipientAddress = receipientAddress;
        this.receipientPort = receipientPort;
        this.message = message;
    }

    /**
     * Ties the request to the socket it arrived on, so the reply leaves from that same port.
     */
    public UdpRequest(DatagramSocket requestSocket,
            InetAddress receipientAddress, int receipientPort, String message)
    {
        super();
        this.receipientAddress = receipientAddress;
        this.receipientPort = receipientPort;
        this.message = message;
        this.requestSocket = requestSocket;
    }
    
    public InetAddress getReceipientAddress()
    {
        return receipientAddress;
    }

    public void setReceipientAddress(InetAddress receipientAddress)
    {
        this.receipientAddress = receipientAddress;
    }

    public int getReceipientPort()
    {
        return receipientPort;
    }

    @Override
    public String getMessage()
    {
        return message;
    }

    @Override
    public String toString()
    {
        // Requires a non-null address.
        return String.format("Request from %s:%d ->%s",getReceipientAddress().getHostAddress(),getReceipientPort(),getMessage());
    }

    @Override
	public String getMessageIdentifier() 
    {
		// For "42;DATA" this gives "42". A message with no delimiter, or one starting with it,
		// gives "". A null message throws.
		int idSize = message.indexOf(UdpClient.MSG_DELIMITER);
		if (idSize > 0) 
		{
			return message.substring(0, idSize);
		} else {
			return "";
		}
	}

	/**
	 * If the client opened UdpRequest using an existing socket, then response will use the same
	 * socket. By default, the same request socket is used.
	 * (Override default ephemeral response socket)
	 * @return
	 */
    public DatagramSocket getRequestSocket()
    {
        return requestSocket;
    }

    public void setRequestSocket(DatagramSocket requestSocket)
    {
        this.requestSocket = requestSocket;
    }

}
