/*
 * Tests that queryMessage converts the request with the set converter and sends the result as one
 * datagram to serviceHost and servicePort. The fields are assigned directly, since the test shares
 * the package. As the service never replies, the query is expected to return an empty result; a
 * ParserException from the converter is expected to come back as the cause of a ServiceException.
 */
package com.peldavan.ground.sort.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.common.parser.Converter;
import com.peldavan.common.parser.ParserException;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class ServiceClientUdpTemplateTest {

	/** The caller's request converter: an id becomes a query line; a negative id cannot be converted. */
	static class QueryConverter implements Converter<Integer, String> {
		public String convertFrom(Integer id) throws ParserException {
			// A negative id is the conversion failure the test uses to check the wrapping.
			if (id < 0) {
				throw new ParserException("no such id " + id);
			}
			return "QRY;" + id;
		}
	}

	@Test
	void queryMessageSendsTheConvertedRequestAndWrapsFailures() throws Exception {
		try (DatagramSocket service = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			// Bounds the receive, so a datagram that never arrives fails the test instead of
			// blocking it.
			service.setSoTimeout(2000);
			ServiceClientUdpTemplate<Integer, String> client = new ServiceClientUdpTemplate<Integer, String>();
			client.udpSender = new UdpSender(500);
			client.reqConverter = new QueryConverter();
			client.serviceHost = "127.0.0.1";
			client.servicePort = service.getLocalPort();

			assertTrue(client.queryMessage(7).isEmpty());
			DatagramPacket received = new DatagramPacket(new byte[512], 512);
			service.receive(received);
			// Only the received length is decoded, since the 512-byte buffer is longer than the
			// message.
			assertEquals("QRY;7", new String(received.getData(), 0, received.getLength()));

			ServiceException failure = assertThrows(ServiceException.class, () -> client.queryMessage(-1));
			assertTrue(failure.getCause() instanceof ParserException);
		}
	}
}
