/*
 * Sends real UDP datagrams to the admin port on loopback and checks each reply, along with its
 * effect on log4j levels, log output and JMS producers and consumers. send gives null when no
 * reply comes within three seconds, which is how the tests detect an unknown command and a stopped
 * server. The test order is fixed because state carries over: the JMS test restarts everything it
 * stops, and shutdown in order 4 stops the server, so no later test could get a reply. capture
 * attaches a writer appender and sets DEBUG, so a handler's log lines can be searched afterwards.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.ground.sort.messaging.messages.admin.handlers.ShutDownRequestHandler;

import java.io.StringWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import javax.jms.JMSException;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The UDP admin server, over real datagrams. Shutdown stops it for good, so it runs last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UdpAdminTest extends ProgramTestBase {

	/**
	 * The embedded broker from the context, used to count the consumers registered on a queue.
	 */
	@Autowired
	BrokerService broker;

	static String send(String message) throws Exception {
		try (DatagramSocket socket = new DatagramSocket()) {
			// Each receive waits at most 3000 ms, then throws SocketTimeoutException, which turns
			// into the null reply.
			socket.setSoTimeout(3000);
			byte[] data = message.getBytes();
			socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), ADMIN_PORT));
			// A reply longer than 4096 bytes would be truncated to the buffer.
			DatagramPacket reply = new DatagramPacket(new byte[4096], 4096);
			try {
				socket.receive(reply);
			} catch (SocketTimeoutException e) {
				return null;
			}
			// Only the received length is decoded, so the unused tail of the buffer does not end
			// up in the string.
			return new String(reply.getData(), 0, reply.getLength());
		}
	}

	static StringWriter capture(Logger logger) {
		StringWriter out = new StringWriter();
		logger.addAppender(new WriterAppender(new SimpleLayout(), out));
		logger.setLevel(Level.DEBUG);
		return out;
	}

	@Test
	@Order(1)
	void keepAliveEndOfSortUtilizationAndReflect() throws Exception {
		StringWriter endOfSort = capture(Logger.getLogger("com.peldavan.ground.sort.messaging.messages.admin.handlers.DefaultEndOfSortProcessorImpl"));
		assertEquals("KA;5;0;0;0.0;", send("KA;5;"));
		// The extra field "7" does not appear in the reply "ES;6;".
		assertEquals("ES;6;", send("ES;6;7"));
		assertTrue(endOfSort.toString().contains("Recieved End of Sort request"));
		assertEquals("UTIL;7;0;;", send("UTIL;7"));
		assertEquals("REFLECT;a;b", send("REFLECT;a;b"));
		// An unknown command gets no reply within the timeout, so send gives null.
		assertNull(send("NOSUCH;8"));
	}

	@Test
	@Order(2)
	void logLevelChange() throws Exception {
		Logger named = Logger.getLogger("com.peldavan.udp.test");
		// The logger starts at WARN so that the change to DEBUG can be seen.
		named.setLevel(Level.WARN);
		// The root level is saved and set back after the WARN check, so later tests and logging
		// keep it.
		Level root = Logger.getRootLogger().getLevel();
		assertEquals("LOGL;9;Y;;", send("LOGL;9;1;com.peldavan.udp.test;DEBUG"));
		assertEquals(Level.DEBUG, named.getLevel());
		assertEquals("LOGL;10;Y;;", send("LOGL;10;1;ROOT;WARN"));
		assertEquals(Level.WARN, Logger.getRootLogger().getLevel());
		Logger.getRootLogger().setLevel(root);
		// The reply to this FATAL request is not asserted; the check is only that the logger's
		// level stays DEBUG.
		send("LOGL;11;1;com.peldavan.udp.test;FATAL");
		assertEquals(Level.DEBUG, named.getLevel());
	}

	@Test
	@Order(3)
	void jmsStartStop() throws Exception {
		assertEquals("SJMS;12;Y;;", send("SJMS;12;1;PRODUCERS_CONSUMERS;stop"));
		// With producers stopped, sending through the producer name fails with JMSException.
		assertThrows(JMSException.class, () -> JmsFactoryImpl.send("sortEventProducer", "probe", null));
		assertEquals("SJMS;13;Y;;", send("SJMS;13;1;PRODUCERS_CONSUMERS;start"));
		JmsTest.awaitProducer();
		assertEquals("SJMS;14;Y;;", send("SJMS;14;1;CONSUMERS;stop"));
		assertEquals("SJMS;15;Y;;", send("SJMS;15;1;CONSUMERS;start"));
		// One consumer or producer: stopped by its name, started by its config key
		for (int i = 0; i < 100 && consumers("sort.clear") == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals("SJMS;30;Y;;", send("SJMS;30;1;CONSUMER;stop;sortClearConsumer"));
		assertEquals(0, consumers("sort.clear"));
		assertEquals("SJMS;31;Y;;", send("SJMS;31;1;CONSUMER;start;SORT_CLEAR_"));
		for (int i = 0; i < 100 && consumers("sort.clear") == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, consumers("sort.clear"));
		assertEquals("SJMS;32;Y;;", send("SJMS;32;1;PRODUCER;stop;sortEventProducer"));
		// Stopping the one producer by name makes a send through it fail, just as stopping all
		// producers did.
		assertThrows(JMSException.class, () -> JmsFactoryImpl.send("sortEventProducer", "probe", null));
		assertEquals("SJMS;33;Y;;", send("SJMS;33;1;PRODUCER;start;SORT_EVENT_"));
		JmsTest.awaitProducer();
	}

	int consumers(String queue) throws Exception {
		return broker.getDestination(new ActiveMQQueue(queue)).getConsumers().size();
	}

	@Test
	@Order(4)
	void shutDownUnregistersAndStopsTheServer() throws Exception {
		StringWriter shutdown = capture(Logger.getLogger(ShutDownRequestHandler.class));
		assertEquals("SD;16;", send("SD;16;"));
		// The captured log is passed as the failure message, so a failed check shows everything
		// that was logged.
		assertTrue(shutdown.toString().contains("Successfully unregistered [SORT]"), shutdown.toString());
		// After shutdown, a keep-alive gets no reply within the timeout.
		assertNull(send("KA;17;"));
	}
}
