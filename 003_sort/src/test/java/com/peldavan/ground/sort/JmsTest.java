/*
 * Drives JmsFactoryImpl, StartAllMsgSubscribers, FxgJmsInitializerFactory, the publishers and a
 * BaseJmsMessageListener subclass against the embedded ActiveMQ broker named sort. Tests send and
 * read queues through their own short-lived in-VM connections, with create=false so no second
 * broker is created. They check consumption through the broker's dequeue count for a queue,
 * polling until it reaches an expected value. Producers from the config start in the background,
 * so tests that publish first wait in awaitProducer. The config cache is static and shared, so
 * tests that add keys remove them in finally blocks, and tests that stop JMS start it again.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.common.config.CfgCacheService;
import com.peldavan.common.jms.FxgJmsInitializerFactory;
import com.peldavan.common.jms.pub.BatchPublisherFxgjmsImpl;
import com.peldavan.common.jms.pub.PublisherException;
import com.peldavan.common.jms.pub.PublisherFxgjmsImpl;
import com.peldavan.common.jms.sub.StartAllMsgSubscribers;
import com.peldavan.common.xml.SpringXmlMarshaller;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.ground.security.common.util.FxgCipherInitializer;
import com.peldavan.sort.download.consumer.jms.BaseJmsMessageListener;
import com.peldavan.sort.download.consumer.jms.MessageListenerUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The config cache and JMS: producers and consumers from the config rows, publishing, consuming,
 * and JMS start/stop over HTTP.
 */
class JmsTest extends ProgramTestBase {
	/**
	 * Used only to read per-queue dequeue statistics in acknowledged.
	 */
	@Autowired
	BrokerService broker;
	@Autowired
	CfgCacheService cfgCacheService;
	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	StartAllMsgSubscribers startAllMsgSubscribers;
	@Autowired
	TestRestTemplate http;

	/**
	 * A JAXB root element with a public field and a no-argument constructor; with default naming
	 * it marshals to <payload><value>...</value></payload>, which the publisher test looks for.
	 */
	@XmlRootElement
	public static class Payload {
		public String value;

		public Payload() {
		}

		Payload(String value) {
			this.value = value;
		}
	}

	/** A listener as a library caller writes it: it keeps the texts and acknowledges. */
	public static class RecordingListener extends BaseJmsMessageListener {
		/**
		 * Static and copy-on-write because the consumer builds the listener from its class name
		 * and calls it on a delivery thread; this list is the only way the test sees what arrived.
		 */
		static final List<String> TEXTS = new CopyOnWriteArrayList<String>();

		@Override
		protected void processTextMessage(Message message, String textMessage) {
			TEXTS.add(textMessage);
			MessageListenerUtil.acknowledgeMessageQuietly(message);
		}

		@Override
		protected Logger getAppLog() {
			return log;
		}

		@Override
		protected Logger getOvoLog() {
			return log;
		}
	}

	/** Waits until the configured producer sends again (its initializer runs in the background). */
	static void awaitProducer() throws InterruptedException {
		// Tries a probe send every 100 ms up to 150 times, about 15 seconds, and treats a
		// JMSException as not ready yet; probes land on sort.event, which is why receive skips
		// texts without its marker.
		for (int i = 0; i < 150; i++) {
			try {
				JmsFactoryImpl.send("sortEventProducer", "probe", null);
				return;
			} catch (JMSException e) {
				Thread.sleep(100);
			}
		}
		throw new AssertionError("producer sortEventProducer not started");
	}

	static Connection connect() throws JMSException {
		// create=false joins the broker the context already runs instead of creating an empty one,
		// and the connection is started so that consumers receive.
		Connection connection = new ActiveMQConnectionFactory("vm://sort?create=false").createConnection();
		connection.start();
		return connection;
	}

	/** The next text on the queue that contains the marker, or null; other texts are skipped. */
	static String receive(String queue, String marker) throws JMSException {
		Connection connection = connect();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
			// Waits 2 seconds for the first message and 500 ms for each next one, and assumes
			// every message is a TextMessage; skipped messages are consumed under
			// AUTO_ACKNOWLEDGE, so later calls will not see them, and null means the queue went
			// quiet without a match.
			for (Message m = consumer.receive(2000); m != null; m = consumer.receive(500)) {
				String text = ((TextMessage) m).getText();
				if (text.contains(marker)) {
					return text;
				}
			}
			return null;
		} finally {
			connection.close();
		}
	}

	/**
	 * Uses a fresh connection per message, closed in finally, so sending depends on none of the
	 * consumers under test.
	 */
	static void send(String queue, String text) throws JMSException {
		Connection connection = connect();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createProducer(session.createQueue(queue)).send(session.createTextMessage(text));
		} finally {
			connection.close();
		}
	}

	long acknowledged(String queue) throws Exception {
		// The dequeue count accumulates over all tests sharing the broker, so callers compare it
		// against a value read before they send.
		return broker.getDestination(new ActiveMQQueue(queue)).getDestinationStatistics().getDequeues().getCount();
	}

	void awaitAcknowledged(String queue, long count) throws Exception {
		// Polls every 100 ms for up to 10 seconds, then asserts the exact count, so an extra
		// acknowledgement fails the test as surely as a missing one.
		for (int i = 0; i < 100 && acknowledged(queue) < count; i++) {
			Thread.sleep(100);
		}
		assertEquals(count, acknowledged(queue));
	}

	@Test
	void configuredConsumerAcknowledgesWhatReachesItsDestination() throws Exception {
		awaitProducer();
		// Reading the count before sending makes the check one more dequeue, whatever earlier
		// tests left on this queue.
		long before = acknowledged("sort.clear");
		send("sort.clear", "clear me");
		awaitAcknowledged("sort.clear", before + 1);
	}

	@Test
	void startAllMsgSubscribersCreatesTheConfiguredConsumers() throws Exception {
		// Frees every consumer first, so the one that acknowledges below can only have been
		// created by start.
		JmsFactoryImpl.freeAllConsumers();
		startAllMsgSubscribers.start();
		long before = acknowledged("sort.clear");
		send("sort.clear", "clear me too");
		awaitAcknowledged("sort.clear", before + 1);
	}

	@Test
	void startAllMsgSubscribersStartsTheOtherKeysAndThrowsForAFailedOne() throws Exception {
		JmsFactoryImpl.freeAllConsumers();
		// A MESSAGE_PROCESSOR key naming a class that does not exist makes start throw; the send
		// afterwards shows the sort.clear consumer was still created, and the finally block
		// removes the key so later starts do not fail.
		CfgCacheService.getCfgMap().put("BAD_MESSAGE_PROCESSOR", "no.such.Processor");
		try {
			assertThrows(IllegalStateException.class, () -> startAllMsgSubscribers.start());
		} finally {
			CfgCacheService.getCfgMap().remove("BAD_MESSAGE_PROCESSOR");
		}
		long before = acknowledged("sort.clear");
		send("sort.clear", "clear me after a failed key");
		awaitAcknowledged("sort.clear", before + 1);
	}

	@Test
	void subscriberInitializersReadCredentialsUnderTheirOwnCipherAppNames() throws Exception {
		// The same cipher serves both initializers, and its getPassword blocks until both are
		// submitted, so the two initializations overlap on the two-thread pool; each records
		// getAppName() at that point, and getting app1 and app2 shows that each run reads the app
		// name for its own prefix rather than whichever was set last.
		CountDownLatch bothSubmitted = new CountDownLatch(1);
		List<String> appNames = new CopyOnWriteArrayList<String>();
		FxgCipherInitializer cipher = new FxgCipherInitializer() {
			@Override
			public String getPassword() {
				try {
					bothSubmitted.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				appNames.add(getAppName());
				return "secret";
			}
		};
		cipher.setUsername("user");
		ThreadPoolTaskExecutor pool = new ThreadPoolTaskExecutor();
		pool.setCorePoolSize(2);
		pool.initialize();
		CfgCacheService.getCfgMap().put("SECURE1_CIPHER_APPNAME", "app1");
		CfgCacheService.getCfgMap().put("SECURE2_CIPHER_APPNAME", "app2");
		try {
			FxgJmsInitializerFactory factory = new FxgJmsInitializerFactory(pool, cfgCacheService);
			factory.setPasswordCipherInitializer(cipher);
			factory.initializeSubscriber("SECURE1_");
			factory.initializeSubscriber("SECURE2_");
			bothSubmitted.countDown();
			// Polls up to 5 seconds (100 × 50 ms) for both names; comparing as sets ignores which
			// thread finished first.
			for (int i = 0; i < 100 && appNames.size() < 2; i++) {
				Thread.sleep(50);
			}
			assertEquals(new HashSet<String>(Arrays.asList("app1", "app2")), new HashSet<String>(appNames));
		} finally {
			pool.shutdown();
			CfgCacheService.getCfgMap().remove("SECURE1_CIPHER_APPNAME");
			CfgCacheService.getCfgMap().remove("SECURE2_CIPHER_APPNAME");
		}
	}

	@Test
	void publishersPutTheXmlOnTheProducersDestination() throws Exception {
		awaitProducer();
		// The Jaxb2Marshaller has to be bound to Payload and initialised through
		// afterPropertiesSet before use; SpringXmlMarshaller wraps it for both publishers.
		Jaxb2Marshaller jaxb = new Jaxb2Marshaller();
		jaxb.setClassesToBeBound(Payload.class);
		jaxb.afterPropertiesSet();
		SpringXmlMarshaller marshaller = new SpringXmlMarshaller();
		marshaller.setMarshaller(jaxb);

		// Publishes through the configured producer sortEventProducer, whose destination is
		// sort.event.
		new PublisherFxgjmsImpl<Payload>(marshaller, null, "sortEventProducer").marshallAndPublish(new Payload("single"));
		assertTrue(receive("sort.event", "single").contains("<payload><value>single</value></payload>"));

		BatchPublisherFxgjmsImpl<Object> batch = new BatchPublisherFxgjmsImpl<Object>(marshaller, null, "sortEventProducer");
		batch.marshallAndPublishBatch(Arrays.asList(new Payload("first"), new Payload("second")));
		// Each batch element is found by its own marker, so the two elements arrive as separate
		// messages.
		assertTrue(receive("sort.event", "first") != null && receive("sort.event", "second") != null);
		// An empty batch must not throw.
		batch.marshallAndPublishBatch(Collections.emptyList());
		// A plain Object cannot be marshalled by a marshaller bound only to Payload, so both calls
		// throw PublisherException; the null check after them shows the failed batch sent none of
		// its elements, not even the valid first one.
		assertThrows(PublisherException.class, () -> batch.marshallAndPublishBatch(Arrays.asList(new Payload("lost"), new Object())));
		assertThrows(PublisherException.class, () -> new PublisherFxgjmsImpl<Object>(marshaller, null, "sortEventProducer").marshallAndPublish(new Object()));
		assertNull(receive("sort.event", "lost"));
	}

	@Test
	void listenerReceivesTextAndBytesAndAcknowledgesOtherTypes() throws Exception {
		// Takes the JMS properties the cache builds for prefix NONE_ and sets the consumer name,
		// queue and listener class on them, giving a consumer on a queue that no other test uses.
		Properties props = CfgCacheService.getJmsPropValueForKey("NONE_");
		props.setProperty("KEY_RECEIVE", "recordingListener");
		props.setProperty("DESTINATION", "sort.listener");
		props.setProperty("MESSAGE_PROCESSOR", RecordingListener.class.getName());
		JmsFactoryImpl.createConsumer(props);
		Connection connection = connect();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			javax.jms.MessageProducer producer = session.createProducer(session.createQueue("sort.listener"));
			producer.send(session.createTextMessage("as text"));
			BytesMessage bytes = session.createBytesMessage();
			bytes.writeBytes("as bytes".getBytes());
			producer.send(bytes);
			// The map message is neither text nor bytes, yet it must still be acknowledged to
			// reach three dequeues; only the first two payloads reach TEXTS, in send order.
			producer.send(session.createMapMessage());
		} finally {
			connection.close();
		}
		awaitAcknowledged("sort.listener", 3);
		// Frees the consumer by its KEY_RECEIVE name so it does not outlive the test.
		JmsFactoryImpl.freeConsumers("recordingListener");
		assertEquals(Arrays.asList("as text", "as bytes"), RecordingListener.TEXTS);
	}

	/**
	 * Appends the rest of the query after task_name and returns the servlet's reply body.
	 */
	private String task(String query) {
		return http.getForObject("/jmsstartstop?task_name=" + query, String.class);
	}

	@Test
	void jmsStartStopServlet() throws Exception {
		awaitProducer();
		// Replies are compared exactly, including the trailing CRLF and the spacing before the
		// name; while the producer is stopped, send throws JMSException until it is started again.
		assertEquals("Successfully stopped producersortEventProducer\r\n", task("JMS&task_action=STOP&task_param=PRODUCER&task_prop=sortEventProducer"));
		assertThrows(JMSException.class, () -> JmsFactoryImpl.send("sortEventProducer", "probe", null));
		assertEquals("Successfully started producer sortEventProducer\r\n", task("JMS&task_action=START&task_param=PRODUCER&task_prop=sortEventProducer"));
		JmsFactoryImpl.send("sortEventProducer", "probe", null);
		assertEquals("Successfully stopped consumersortClearConsumer\r\n", task("JMS&task_action=STOP&task_param=CONSUMER&task_prop=sortClearConsumer"));
		assertEquals("Successfully started consumer sortClearConsumer\r\n", task("JMS&task_action=START&task_param=CONSUMER&task_prop=sortClearConsumer"));
		// Stops all consumers, then all producers, then both, after which a send fails again.
		assertEquals("Successfully stopped all consumers\r\n", task("JMS&task_action=STOP&task_param=CONSUMERS"));
		assertEquals("Successfully stopped all producers\r\n", task("JMS&task_action=STOP&task_param=PRODUCERS"));
		assertEquals("Successfully stopped all producers and consumers\r\n", task("JMS&task_action=STOP&task_param=PRODUCERS_CONSUMERS"));
		assertThrows(JMSException.class, () -> JmsFactoryImpl.send("sortEventProducer", "probe", null));
		// An unknown bean name gets the generic failure reply rather than an HTTP error, and a
		// task name other than JMS gets the No task reply.
		assertEquals("Request Failed, see app log for details\r\n", task("JMS&task_action=START&task_param=CONSUMER&task_prop=noSuchBean"));
		assertEquals("No task for LOG\r\n", task("LOG"));
		// Restarts the producer and the sort.clear consumer so later tests sharing the context
		// still have them, and checks that the consumer acknowledges again.
		task("JMS&task_action=START&task_param=PRODUCER&task_prop=sortEventProducer");
		task("JMS&task_action=START&task_param=CONSUMER&task_prop=sortClearConsumer");
		long before = acknowledged("sort.clear");
		send("sort.clear", "after restart");
		awaitAcknowledged("sort.clear", before + 1);
	}

	@Test
	void cfgCacheGivesTheLoadedRowsAndRefreshes() {
		assertEquals("sort.event", CfgCacheService.getStrValueForKey("SORT_EVENT_DESTINATION"));
		// A missing key reads as an empty string, not null.
		assertEquals("", CfgCacheService.getStrValueForKey("NO_SUCH_KEY"));
		// The plain property lookup keeps full names such as SORT_CLEAR_DESTINATION, while the
		// trimmed and JMS variants strip the prefix (KEY_RECEIVE, JMS_URL, KEY_SEND);
		// getListThatEndsWithKey("KEY_SEND") gives the prefix SORT_EVENT_.
		assertEquals("sort.clear", CfgCacheService.getPropValueForKey("SORT_CLEAR_").getProperty("SORT_CLEAR_DESTINATION"));
		assertEquals("sortClearConsumer", CfgCacheService.getTrimmedPropValueForKey("SORT_CLEAR_").getProperty("KEY_RECEIVE"));
		Properties producer = CfgCacheService.getJmsPropValueForKey("SORT_EVENT_");
		assertEquals("vm://sort?create=false", producer.getProperty("JMS_URL"));
		assertEquals("sortEventProducer", producer.getProperty("KEY_SEND"));
		assertEquals(Arrays.asList("SORT_EVENT_"), CfgCacheService.getListThatEndsWithKey("KEY_SEND"));

		// Changes the cfg_parm row and runs the refresh by hand to show a reload picks up database
		// changes; the finally block writes back sort.event and reloads, since other tests read
		// that value.
		jdbcTemplate.update("UPDATE cfg_parm SET parm_value_desc = ? WHERE parm_nm = ?", "sort.changed", "SORT_EVENT_DESTINATION");
		try {
			cfgCacheService.run();
			assertEquals("sort.changed", CfgCacheService.getStrValueForKey("SORT_EVENT_DESTINATION"));
		} finally {
			jdbcTemplate.update("UPDATE cfg_parm SET parm_value_desc = ? WHERE parm_nm = ?", "sort.event", "SORT_EVENT_DESTINATION");
			cfgCacheService.run();
		}
	}
}
