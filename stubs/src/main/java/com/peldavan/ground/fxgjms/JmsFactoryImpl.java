package com.peldavan.ground.fxgjms;

import com.peldavan.ground.fxgjms.consumer.processor.MsgProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;

/**
 * Stand-in for the maker's JMS framework: named producers and consumers on queues of an ActiveMQ
 * 5.x broker. The properties of a producer or consumer are:
 * <ul>
 * <li>JMS_URL: the broker URL (for example vm://sort?create=false); JMS_USERNAME, JMS_PASSWORD.</li>
 * <li>DESTINATION: the queue it sends to or receives from.</li>
 * <li>KEY_SEND: a producer's name, the key that send takes.</li>
 * <li>KEY_RECEIVE: a consumer's name; MESSAGE_PROCESSOR: the class name of the MsgProcessor that
 * the consumer hands each message to (the processor acknowledges it).</li>
 * </ul>
 */
public class JmsFactoryImpl {
	private static final Logger LOG = Logger.getLogger(JmsFactoryImpl.class);

	private static final Map<String, List<Endpoint>> producers = new HashMap<String, List<Endpoint>>();
	private static final Map<String, List<Endpoint>> consumers = new HashMap<String, List<Endpoint>>();

	/** One connection with its session and producer or consumer. */
	private static class Endpoint {
		Connection connection;
		Session session;
		MessageProducer producer;
		MessageConsumer consumer;

		void close() {
			try {
				connection.close();
			} catch (JMSException e) {
				LOG.warn("Unable to close JMS connection", e);
			}
		}
	}

	private static Endpoint open(Properties props, int ackMode) throws JMSException {
		String url = required(props, "JMS_URL");
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(props.getProperty("JMS_USERNAME"),
				props.getProperty("JMS_PASSWORD"), url);
		Endpoint endpoint = new Endpoint();
		endpoint.connection = factory.createConnection();
		endpoint.session = endpoint.connection.createSession(false, ackMode);
		return endpoint;
	}

	private static String required(Properties props, String key) throws JMSException {
		String value = props == null ? null : props.getProperty(key);
		if (value == null || value.trim().isEmpty()) {
			throw new JMSException("Missing JMS property " + key);
		}
		return value.trim();
	}

	public static void createProducer(Properties props) throws JMSException {
		String name = required(props, "KEY_SEND");
		Endpoint endpoint = open(props, Session.AUTO_ACKNOWLEDGE);
		endpoint.producer = endpoint.session.createProducer(endpoint.session.createQueue(required(props, "DESTINATION")));
		synchronized (producers) {
			producers.computeIfAbsent(name, k -> new ArrayList<Endpoint>()).add(endpoint);
		}
		LOG.info("Created producer " + name);
	}

	public static void createConsumer(Properties props) throws Exception {
		String name = required(props, "KEY_RECEIVE");
		final MsgProcessor processor = (MsgProcessor) Class.forName(required(props, "MESSAGE_PROCESSOR"))
				.getDeclaredConstructor().newInstance();
		Endpoint endpoint = open(props, Session.CLIENT_ACKNOWLEDGE);
		endpoint.consumer = endpoint.session.createConsumer(endpoint.session.createQueue(required(props, "DESTINATION")));
		endpoint.consumer.setMessageListener(processor::processMessage);
		endpoint.connection.start();
		synchronized (consumers) {
			consumers.computeIfAbsent(name, k -> new ArrayList<Endpoint>()).add(endpoint);
		}
		LOG.info("Created consumer " + name);
	}

	private static Endpoint producer(String key) throws JMSException {
		synchronized (producers) {
			List<Endpoint> list = producers.get(key);
			if (list == null || list.isEmpty()) {
				throw new JMSException("No producer for key " + key);
			}
			return list.get(0);
		}
	}

	private static void send(Endpoint endpoint, String msg, Map<String, String> props) throws JMSException {
		synchronized (endpoint) {
			Message message = endpoint.session.createTextMessage(msg);
			if (props != null) {
				for (Map.Entry<String, String> prop : props.entrySet()) {
					message.setStringProperty(prop.getKey(), prop.getValue());
				}
			}
			endpoint.producer.send(message);
		}
	}

	public static void send(String key, String msg, HashMap<String, String> props) throws JMSException {
		send(producer(key), msg, props);
	}

	public static void send(String key, String[] msgs, HashMap<String, String> props) throws JMSException {
		Endpoint endpoint = producer(key);
		for (String msg : msgs) {
			send(endpoint, msg, props);
		}
	}

	public static void send(String key, HashMap<String, HashMap<String, String>> messageToProps) throws JMSException {
		Endpoint endpoint = producer(key);
		for (Map.Entry<String, HashMap<String, String>> entry : messageToProps.entrySet()) {
			send(endpoint, entry.getKey(), entry.getValue());
		}
	}

	private static void free(Map<String, List<Endpoint>> endpoints, String name) {
		List<Endpoint> list;
		synchronized (endpoints) {
			list = endpoints.remove(name);
		}
		if (list != null) {
			for (Endpoint endpoint : list) {
				endpoint.close();
			}
		}
	}

	private static void freeAll(Map<String, List<Endpoint>> endpoints) {
		List<String> names;
		synchronized (endpoints) {
			names = new ArrayList<String>(endpoints.keySet());
		}
		for (String name : names) {
			free(endpoints, name);
		}
	}

	public static void freeAllConsumers() {
		freeAll(consumers);
	}

	public static void freeAllProducers() {
		freeAll(producers);
	}

	public static void freeConsumers(String name) {
		free(consumers, name);
	}

	public static void freeProducers(String name) {
		free(producers, name);
	}

	/** Frees every producer and consumer. */
	public void freeResources() {
		freeAllConsumers();
		freeAllProducers();
	}
}
