package com.peldavan.ground.sort.messaging.core.tcp;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Simple TCP client utility for Strings
 */
public class TcpStringClient
{
	private static final Logger LOG = Logger.getLogger( TcpStringClient.class );
	private String host;
	private int port;
	private int timeoutMs = 2000;
	private int bufferSize = 25;
	char[] buffer;
	Socket clientSocket;
	BufferedReader reader;

	/**
	 * Connect to a host and port. Default socket timeout of 2 seconds
	 * @param host
	 * @param port
	 */
	public TcpStringClient(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	/**
	 * Provide timeout
	 * @param host
	 * @param port
	 * @param timeoutMs socket read timeout in ms
	 */
	public TcpStringClient(String host, int port, int timeoutMs)
	{
		this.host = host;
		this.port = port;
		// A zero or negative timeout keeps the 2000 ms default.
		this.timeoutMs = timeoutMs > 0 ? timeoutMs : this.timeoutMs;
	}

	public void connect() throws IOException
	{
		if( host == null )
		{
			throw new IllegalArgumentException("Host can not be null");
		}
		if( port <= 0 ||  port > 65535)
		{
			throw new IllegalArgumentException("Port number out of range");
		}
		// Any earlier socket is closed first, so calling connect again replaces the connection
		// instead of leaving the old socket open.
		disconnect(true);

		clientSocket = createSocket(host, port, timeoutMs);
		// One reader for the connection, so chars it has read ahead stay for the next call.
		reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
		// The buffer is sized when connecting, so setBufferSize only takes effect on the next
		// connect.
		buffer = new char[bufferSize];
	}
	public void disconnect(boolean force) throws IOException 
	{
		if( clientSocket!=null && (force || hasOpenConnection()) )
		{
			try 
			{
				clientSocket.close();
			} catch (IOException e) {}
			clientSocket = null;
			buffer = null;
			reader = null;
		}
	}

	/**
	 * Connects if needed, sends the message and reads the reply
	 * @param message
	 * @return
	 * @throws IOException
	 */
	public String sendAndRecieveString(String message) throws IOException
	{
		// The client reconnects only when no socket is held, because isConnected stays true for a
		// socket that has ever connected.
		if( !hasOpenConnection() )
		{
			connect();
		}
		sendStringMessage(message);
		return new String(readChars());
	}
	/**
	 * Connects if needed, sends the message and reads the reply
	 * @param message
	 * @return
	 * @throws IOException
	 */
	public char[] sendAndRecieveChars(String message) throws IOException
	{
		if( !hasOpenConnection() )
		{
			connect();
		}
		sendStringMessage(message);
		return readChars();
	}

	/**
	 * Read a fixed number of chars out of the specified input stream.
	 * @return The non-null response.
	 * @throws IOException Thrown if an I/O exception occurs while reading from the input stream.
	 */
	private char[] readChars() throws IOException 
	{
		// One read call returns up to bufferSize chars, maybe fewer. It throws
		// SocketTimeoutException when nothing arrives within timeoutMs.
		int read = reader.read(buffer);
		if (read < 0)
		{
			// The server closed the connection; the next call connects again.
			disconnect(true);
			throw new EOFException("Connection closed by " + host + ":" + port);
		}
		char[] chars = Arrays.copyOf(buffer, read);
		if (LOG.isTraceEnabled()) 
		{
			LOG.trace("Tcp Client Read " + read + " chars [" + new String(chars) + "]");
		}
		// Only the chars read are returned, in a new array.
		return chars;
	}

	private void sendStringMessage(String message) throws IOException
	{
		PrintWriter pw = new PrintWriter(new BufferedOutputStream(clientSocket.getOutputStream()));
		pw.append(message);
		pw.flush();
	}

	private boolean hasOpenConnection() {
		return clientSocket != null && clientSocket.isConnected();
	}
	/**
	 * Open a socket.
	 * @param host Host.
	 * @param port Port.
	 * @param soTimeout Socket timeout in ms
	 * @return The opened socket.
	 * @throws IOException Thrown if the socket is unavailable or cannot be obtained.
	 */
	protected Socket createSocket(String host, int port, int soTimeout) throws IOException 
	{
		Socket clientSocket = new Socket(host, port);
		clientSocket.setSoTimeout(soTimeout);
		return clientSocket;
	}
	public int getTimeoutMs()
	{
		return timeoutMs;
	}
	public void setTimeoutMs(int timeoutMs)
	{
		// The new value applies only to sockets created later. Zero makes reads wait without
		// limit.
		this.timeoutMs = timeoutMs;
	}
	public int getBufferSize()
	{
		return bufferSize;
	}
	public void setBufferSize(int bufferSize)
	{
		this.bufferSize = bufferSize;
	}

}
