package com.peldavan.ground.sort.messaging.core.udp;

import com.peldavan.ground.sort.messaging.core.Message;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

import org.apache.log4j.Logger;

/**
 * There is no locking here; callers sharing one instance must run request and reply pairs one at a
 * time, as UdpClient does, or replies can be taken by the wrong caller.
 */
public class UdpSender
{

	// How long to wait for a response before failing a request
    private static final int DEFAULT_SEND_TIMEOUT_MS = 500;
    private int timeoutInMs = DEFAULT_SEND_TIMEOUT_MS;
    DatagramSocket socket = null;

    private static final Logger LOGGER = Logger.getLogger(UdpSender.class);

    /**
     * The socket is created on first send using an ephemeral port.
     * @throws SocketException
     */
    public UdpSender() throws SocketException
    {
    }

    /**
     * @param timeoutInMs socket receive timeout in ms
     * @throws SocketException
     */
    public UdpSender(int timeoutInMs) throws SocketException
    {
        // No check is made here; 0 would make receive wait without limit. UdpClient passes only
        // positive values.
        this.timeoutInMs = timeoutInMs;
    }

    public void send(UdpRequest request, Message response) throws IOException
    {
        // Uses the platform default charset, so both ends must decode with the same one.
        byte[] sendBuffer = response.toString().getBytes();

        DatagramPacket sendPacket = new DatagramPacket(sendBuffer,
                                                       sendBuffer.length,
                                                       request.getReceipientAddress(),
                                                       request.getReceipientPort());
        // A request received on a listening socket is answered from that socket. Otherwise this
        // sender's lazily created socket is used.
        DatagramSocket overrideSendSocket = request.getRequestSocket();
        if( overrideSendSocket==null )
        {
        	initializeAndSendPacket(sendPacket);
        }
        else
        {
        	overrideSendSocket.send(sendPacket);
        }
        LOGGER.debug("Sent->" + response + "<-");
    }
    public void send(String messageToSend, String hostName, int hostPort)
            throws IOException
    {

        InetAddress address = InetAddress.getByName(hostName);

        byte[] sendBuffer = messageToSend.getBytes();

        DatagramPacket sendPacket = new DatagramPacket(sendBuffer,
                                                       sendBuffer.length,
                                                       address,
                                                       hostPort);
        initializeAndSendPacket(sendPacket);
        LOGGER.info("Sent->" + messageToSend + "<-");
    }

    public void send(String messageToSend, String hostName, int hostPort, DatagramSocket overrideSendSocket)
            throws IOException
    {

        InetAddress address = InetAddress.getByName(hostName);

        byte[] sendBuffer = messageToSend.getBytes();

        DatagramPacket sendPacket = new DatagramPacket(sendBuffer,
                                                       sendBuffer.length,
                                                       address,
                                                       hostPort);
        // The given socket is used as it is; its timeout is not changed and this sender's own
        // socket is not created.
        overrideSendSocket.send(sendPacket);
        LOGGER.info("Sent->" + messageToSend + "<-");
    }

    public DatagramSocket getSocket()
    {
        return socket;
    }

    private void initializeSocket() throws SocketException
    {
        // The socket is created once and reused for every send and receive. Its timeout is fixed
        // at creation.
        if (socket == null)
        {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutInMs);
        }
    }

    private void initializeAndSendPacket(DatagramPacket packet) throws IOException
    {
        initializeSocket();
        socket.send(packet);
    }

    public UdpRequest sendAndRecieve(String messageToSend, String hostName,
                                    int hostPort) throws IOException
    {

        InetAddress address = InetAddress.getByName(hostName);
        byte[] sendBuffer = messageToSend.getBytes();
        DatagramPacket sendPacket = new DatagramPacket(sendBuffer,
                                                       sendBuffer.length,
                                                       address,
                                                       hostPort);
        initializeAndSendPacket(sendPacket);
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Sent->" + messageToSend + "<-");
        }
        // Replies come back to the ephemeral port that sent the request, so the same socket must
        // be read. A null id accepts the first datagram.
        return receive(socket, null);
    }
    /**
     * If id provided blocks and waits for the specified id.
     * @param messageToSend Complete message
     * @param responseId id of expected response for caller. Include this caller
     * identifier in your message so recipient can send it back for retrieval
     * @param hostName Host for UDP connection
     * @param hostPort Host UDP port number
     * @return The received reply
     * @throws IOException for socket issues
     */
	public UdpRequest sendAndRecieveById(String messageToSend,
	    String responseId, String hostName, int hostPort) throws IOException
	{
		InetAddress address = InetAddress.getByName(hostName);
		byte[] sendBuffer = messageToSend.getBytes();
		DatagramPacket sendPacket = new DatagramPacket(sendBuffer,
		    sendBuffer.length,
		    address,
		    hostPort);
		initializeAndSendPacket(sendPacket);
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("Sent->" + messageToSend + "<-");
		}
		return receive(socket, responseId);
	}

    private UdpRequest createUdpRequest(DatagramPacket receivePacket)
    {
        // No socket is attached, so replying to this request goes through this sender's socket.
        return new UdpRequest(receivePacket.getAddress(),
                              receivePacket.getPort(),
                              new String(receivePacket.getData(),
                                         0,
                                         receivePacket.getLength()));
    }

    /**
     * @param clientSocket
     * @param recieveId
     * @return UdpRequest with response
     * @throws IOException
     */
    private UdpRequest receive(DatagramSocket clientSocket, String recieveId)
        throws IOException
    {
        // Replies longer than 4096 bytes are truncated.
        byte[] receiveBuffer = new byte[4096];
        DatagramPacket receivePacket = new DatagramPacket(receiveBuffer,
                                                          receiveBuffer.length);
        UdpRequest receiveMsg = null;
        // Non-matching datagrams are dropped and the read repeats. Each read waits up to
        // timeoutInMs, so a steady flow of unrelated datagrams can stretch the total wait well
        // past the timeout.
        do
        {
            if( receiveMsg!=null && LOGGER.isDebugEnabled() )
            {
                LOGGER.debug("Discarded UDP message not matching id=["+recieveId+"] message=["+receiveMsg.getMessage()+"]");
            }
            // a previous receive shrinks the packet length
            receivePacket.setLength(receiveBuffer.length);
            clientSocket.receive(receivePacket);
            receiveMsg = createUdpRequest(receivePacket);
        }
        // Ensure we return correct response: the id must match whole ';' fields, so T2;5 does not
        // match a reply to T2;51
        while (recieveId!=null && !(";" + receiveMsg.getMessage() + ";").contains(";" + recieveId + ";"));
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Received ->" + receiveMsg + "<-");
        }
        return receiveMsg;
    }
}
