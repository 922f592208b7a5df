/*
 * Tests that the UDP client returns only the reply whose id matches the one it waits for, passing
 * over other replies on its socket, and throws SocketTimeoutException when no match arrives within
 * its 1000 ms timeout.
 */
package com.peldavan.ground.sort.messaging.core.udp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import org.junit.jupiter.api.Test;

class UdpClientTest {

	@Test
	void returnsTheReplyMatchingItsIdSkipsOthersAndTimesOutWithoutReply() throws Exception {
		try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			// Answers the first request with stale replies (one whose id only contains the wanted id),
			// then the matching one; the second gets none.
			Thread answer = new Thread(() -> {
				try {
					DatagramPacket request = new DatagramPacket(new byte[512], 512);
					server.receive(request);
					// T2;51;STALE begins with the same text as the wanted T2;5 yet must be passed
					// over for the later T2;5;OK.
					for (String reply : new String[] { "T2;4;STALE", "T2;51;STALE", "T2;5;OK" }) {
						server.send(new DatagramPacket(reply.getBytes(), reply.length(), request.getSocketAddress()));
					}
				} catch (Exception e) {
				}
			});
			answer.start();
			UdpClient client = new UdpClient("T2", "127.0.0.1", server.getLocalPort(), 1000);

			assertEquals("T2;5;OK", client.sendStringMessage("T2;5;REQ", "T2;5"));
			answer.join(2000);
			// The server thread answered only the first request, so this one gets no reply and the
			// timeout fires.
			assertThrows(SocketTimeoutException.class, () -> client.sendStringMessage("T2;6;REQ", "T2;6"));
		}
	}
}
