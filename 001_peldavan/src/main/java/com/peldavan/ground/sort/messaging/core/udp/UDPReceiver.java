/*
 * Listens for UDP datagrams on one bound socket and turns each into a UdpRequest holding the text,
 * the sender's address and port, and the listening socket. The socket is opened in the constructor
 * and stays open until close. Each receive blocks, reads at most 4096 bytes, and returns null
 * instead of throwing when receiving or parsing fails. UdpSender.send replies through the socket a
 * request holds.
 */
package com.peldavan.ground.sort.messaging.core.udp;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.Receiver;
import com.peldavan.ground.sort.utils.GetCommParams;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

import org.apache.log4j.Logger;

public class UDPReceiver implements Receiver
{
	static int port;
	
    DatagramSocket socket = null;
    
    private static final Logger LOGGER = Logger.getLogger(UDPReceiver.class);

    public UDPReceiver(GetCommParams getCommParams) throws SocketException
    {
   	 
    	LOGGER.debug("About to Listen on port "+ port);
    	// The port is stored in a static field, so every instance shares the last value read.
    	port = getCommParams.readCommParams();
    	LOGGER.debug("readCommParams returnd: "+ port);
        socket = new DatagramSocket(port);
        LOGGER.debug("Now Listening on port "+port);
    }

    public UDPReceiver(int port) throws SocketException
    {
        socket = new DatagramSocket(port);
        LOGGER.debug("Now Listening on port "+socket.getLocalPort());
    }

    @Override
    public UdpRequest receive() throws IOException
    {
        UdpRequest request = null;
        try
        {
            // DatagramSocket.receive cuts longer datagrams to this length, and the text uses only
            // the received length.
            byte[] receiveBuffer = new byte[4096];
            DatagramPacket receivePacket = new DatagramPacket(receiveBuffer,
                                                              receiveBuffer.length);
            socket.receive(receivePacket);
            request = getUdpRequest(receivePacket);
            
            LOGGER.debug("Received ->" + request + "<-");
        }
        catch (Exception e)
        {
            LOGGER.error(e);
        }
        return request;
    }

	private UdpRequest getUdpRequest(DatagramPacket receivePacket) throws MessageParseException {
		try
		{
			// The listening socket is attached even when receive(DatagramSocket) read the packet,
			// so replies leave from this receiver's socket.
			return new UdpRequest(
			        socket,
			        receivePacket.getAddress(),
			        receivePacket.getPort(),
			        new String(receivePacket.getData(), 0, receivePacket.getLength()));
		}
		catch (Exception e)
		{
			throw new MessageParseException("Failed to receive UDP message ", e);
		}
	}

	@Override
	public void close()
	{
		socket.close();
	}
	
	public UdpRequest receive(DatagramSocket clientSocket) throws IOException
	{
	    UdpRequest request = null;
	    try
	    {
	        byte[] receiveBuffer = new byte[4096];
	        DatagramPacket receivePacket = new DatagramPacket(receiveBuffer,
	                                                          receiveBuffer.length);
	        clientSocket.receive(receivePacket);

	        request = getUdpRequest(receivePacket);            
	        LOGGER.debug("Received ->" + request + "<-");
	    }
	    catch (Exception e)
	    {
	        LOGGER.error(e);
	    }
	    return request;
	}
	public int getListeningPort()
	{
		// Built with port 0, the socket binds an ephemeral port, which this returns.
		return socket!=null ? socket.getLocalPort() : 0; 
	}
}
