/*
 * Tests the TCP string client against a loopback ServerSocket on a free port, served by a
 * background thread that scripts the replies. With a 4-char buffer, the first test checks round
 * trips as a String and as a char array and that a null host or port 70000 is rejected with
 * IllegalArgumentException; the second checks that chars read past one reply serve the next call,
 * a short reply comes back as is, and a closed server side raises EOFException.
 */
package com.peldavan.ground.sort.messaging.core.tcp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.EOFException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class TcpStringClientTest {

	@Test
	void sendsToTheServerAndReturnsItsReplyAndRefusesBadHostOrPort() throws Exception {
		// Port 0 lets the system pick a free port; a backlog of 1 suffices for the single client
		// connection.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Answers each 4-char request with "ACK" and the request's last char, on one connection.
			Thread answer = new Thread(() -> {
				try (Socket socket = server.accept()) {
					Reader in = new InputStreamReader(socket.getInputStream());
					Writer out = new OutputStreamWriter(socket.getOutputStream());
					char[] request = new char[4];
					// Stops after two requests or on a short read, so the thread ends once the
					// client disconnects.
					for (int i = 0; i < 2 && in.read(request) == 4; i++) {
						out.write("ACK" + request[3]);
						out.flush();
					}
				} catch (Exception e) {
				}
			});
			answer.start();
			TcpStringClient client = new TcpStringClient("127.0.0.1", server.getLocalPort(), 2000);
			// A buffer of 4 chars matches the length of each reply, such as ACK1.
			client.setBufferSize(4);

			assertEquals("ACK1", client.sendAndRecieveString("REQ1"));
			assertArrayEquals("ACK2".toCharArray(), client.sendAndRecieveChars("REQ2"));
			client.disconnect(true);
			answer.join(2000);
		}
		assertThrows(IllegalArgumentException.class, () -> new TcpStringClient(null, 5000).sendAndRecieveString("x"));
		assertThrows(IllegalArgumentException.class, () -> new TcpStringClient("127.0.0.1", 70000).sendAndRecieveString("x"));
	}

	@Test
	void keepsCharsReadAheadReturnsOnlyTheCharsReadAndReportsTheServerClosing() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Answers the first request with two replies at once, the second with a short one, then
			// closes its side.
			Thread answer = new Thread(() -> {
				try (Socket socket = server.accept()) {
					Reader in = new InputStreamReader(socket.getInputStream());
					Writer out = new OutputStreamWriter(socket.getOutputStream());
					char[] request = new char[4];
					in.read(request);
					// Both replies go out in one write, yet the second request is expected to get
					// ACK2, so the chars read ahead must be kept between calls.
					out.write("ACK1ACK2");
					out.flush();
					in.read(request);
					out.write("OK");
					out.flush();
					// Shutting the output sends end of stream to the client; the loop after it
					// drains input until the client side closes.
					socket.shutdownOutput();
					while (in.read(request) >= 0) {
					}
				} catch (Exception e) {
				}
			});
			answer.start();
			TcpStringClient client = new TcpStringClient("127.0.0.1", server.getLocalPort(), 2000);
			client.setBufferSize(4);

			assertEquals("ACK1", client.sendAndRecieveString("REQ1"));
			assertEquals("ACK2", client.sendAndRecieveString("REQ2"));
			// Only 2 chars arrive before end of stream, and the reply is expected as OK, not
			// padded to the buffer's 4.
			assertEquals("OK", client.sendAndRecieveString("REQ3"));
			// The server's output is already shut, so the next read meets end of stream and this
			// call throws.
			assertThrows(EOFException.class, () -> client.sendAndRecieveString("REQ4"));
			answer.join(2000);
		}
	}
}
