/*
 * Exercises offload publishing end to end against an in-memory ActiveMQ broker started once for
 * the class. The publisher helper registers a JMS producer keyed by queue name plus Sender, binds
 * Scan for JAXB and builds a batch publisher around ScanParser; drain reads messages back until
 * the queue stays quiet. The tests cover the file processor's order of rolled and work files with
 * offsets, archiving, deleting and its on-off switch, the reader going back to an earlier offset,
 * and the multi-record publisher's routing and its handling of unparsable lines.
 */
package com.peldavan.sort.offload.publisher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.common.config.CachingPropFileLoader;
import com.peldavan.common.parser.ParserException;
import com.peldavan.common.xml.SpringXmlMarshaller;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.sort.offload.model.OffloadRecord;
import com.peldavan.sort.offload.parser.OffloadRecordParser;
import com.peldavan.sort.util.log.DataLogger;
import com.peldavan.sort.util.log.Log4JErrorLoggerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

class OffloadPublishingTest {
	/**
	 * create=false makes the vm connection use the broker started under this name instead of
	 * starting another embedded one.
	 */
	static final String URL = "vm://offload?create=false";
	/**
	 * Lines end with the platform separator, so the byte offsets computed below match what write
	 * puts in the files.
	 */
	static final String NL = System.lineSeparator();
	static BrokerService broker;
	static Connection connection;

	/** The caller's message and parser: a payload containing "bad" cannot be parsed. */
	@XmlRootElement(name = "scan")
	public static class Scan {
		/**
		 * Public field, so JAXB binds it as the line element that drain pulls out of each message.
		 */
		public String line;
	}

	static class ScanParser implements OffloadRecordParser<Scan> {
		public Scan parseMessage(OffloadRecord record) throws ParserException {
			if (record.getScanRecordPayload().contains("bad")) {
				throw new ParserException("unparsable line");
			}
			Scan scan = new Scan();
			scan.line = record.getScanRecordPayload();
			return scan;
		}

		public String getParserKey() {
			return "scan";
		}
	}

	@BeforeAll
	static void startBroker() throws Exception {
		broker = new BrokerService();
		broker.setBrokerName("offload");
		// Non-persistent and without JMX, so messages live only in memory and nothing remains
		// between runs.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		connection = new ActiveMQConnectionFactory(URL).createConnection();
		connection.start();
	}

	@AfterAll
	static void stopBroker() throws Exception {
		// Frees the producers the helper registered before the connection and broker they use are
		// closed.
		JmsFactoryImpl.freeAllProducers();
		connection.close();
		broker.stop();
	}

	static OffloadRecordBatchPublisher publisher(String queue, DataLogger dataLogger, int batchSize) throws Exception {
		Properties props = new Properties();
		props.setProperty("JMS_URL", URL);
		props.setProperty("KEY_SEND", queue + "Sender");
		props.setProperty("DESTINATION", queue);
		// Registers the producer under the same queue plus Sender key that the publisher is given
		// below.
		JmsFactoryImpl.createProducer(props);
		Jaxb2Marshaller jaxb = new Jaxb2Marshaller();
		jaxb.setClassesToBeBound(Scan.class);
		// The JAXB context is built here; the marshaller is only usable after this call.
		jaxb.afterPropertiesSet();
		SpringXmlMarshaller marshaller = new SpringXmlMarshaller();
		marshaller.setMarshaller(jaxb);
		return new OffloadRecordBatchPublisherFxgjmsImpl<Scan>(new ScanParser(), marshaller,
				(record, scan) -> new HashMap<String, String>(), queue + "Sender", dataLogger, batchSize);
	}

	/** The lines of the scans on the queue, in the order received. */
	static List<String> drain(String queue) throws Exception {
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
		List<String> lines = new ArrayList<String>();
		// receive returns null once the queue stays empty for 300 ms, which ends the loop.
		for (Message m; (m = consumer.receive(300)) != null;) {
			// Keeps only the text of the line element; (?s) lets .* cross line breaks in the
			// marshalled XML.
			lines.add(((TextMessage) m).getText().replaceAll("(?s).*<line>(.*)</line>.*", "$1"));
		}
		session.close();
		return lines;
	}

	static File write(File file, long lastModified, String... lines) throws Exception {
		// Appends to any existing content, ending every line with the platform separator, then
		// sets the time used to order rolled files.
		FileUtils.writeStringToFile(file, String.join(NL, lines) + NL, "UTF-8", true);
		file.setLastModified(lastModified);
		return file;
	}

	@Test
	void runPublishesRolledFilesOldestFirstThenTheWorkFileFromItsOffset(@TempDir File dir) throws Exception {
		File data = new File(dir, "data");
		File archive = new File(dir, "archive");
		File onOff = new File(dir, "publisher.properties");
		data.mkdir();
		// Oldest first by time, not by name; "a1" of sort 101 was published before (its offset).
		File sort102 = write(new File(data, "scan.102.dat"), 1000000000000L, "c1", "c2");
		File sort101 = write(new File(data, "scan.101.dat"), 1000000100000L, "a1", "a2");
		// The offset is the length of a1 plus the separator, so reading of sort 101 resumes at a2.
		FileUtils.writeStringToFile(new File(data, "offset.101"), String.valueOf(("a1" + NL).length()), "UTF-8");
		File work = write(new File(data, "scanwork.dat"), 1000000200000L, "w1");
		// Reads rolled files starting with scan. and the work file scanwork.dat from data, keeps
		// offsets in offset files, moves finished files to archive, and checks the publish key of
		// a properties file that does not exist yet.
		FileProcessor processor = new FileProcessor(data.getPath(), "scan.", "scanwork.dat", "offset",
				archive.getPath(), publisher("fileQueue", null, 1), new Log4JErrorLoggerImpl(), 1, "publish",
				new CachingPropFileLoader(onOff.getPath()));

		processor.run();
		// Sort 102 comes first for its earlier time despite its higher number; a1 is skipped by
		// its offset; the work file comes last.
		assertEquals(Arrays.asList("c1", "c2", "a2", "w1"), drain("fileQueue"));
		assertFalse(sort101.exists() || sort102.exists());
		// Each rolled file is archived with an offset file, including sort 102, which had none
		// before the run.
		assertEquals(Arrays.asList("offset.101", "offset.102", "scan.101.dat", "scan.102.dat"),
				Arrays.stream(archive.list()).sorted().collect(Collectors.toList()));
		// the records of a rolled file carry the sort id of its name
		assertEquals("101", processor.createOffloadRecord("a2", "101").getSortId());

		// Second run: only lines added since; a deletable processor deletes the rolled file.
		write(work, 1000000300000L, "w2");
		// x1 is expected before w2, and only w2 from the work file, as its offset now sits after
		// w1.
		File sort103 = write(new File(data, "scan.103.dat"), 1000000250000L, "x1");
		processor.setDeletable(true);
		processor.run();
		assertEquals(Arrays.asList("x1", "w2"), drain("fileQueue"));
		// Being deletable, the processor leaves no rolled file, offset file or archived copy of
		// sort 103.
		assertFalse(sort103.exists() || new File(data, "offset.103").exists() || new File(archive, "scan.103.dat").exists());

		// Switched off in its properties file: nothing is published.
		FileUtils.writeStringToFile(onOff, "publish=false", "UTF-8");
		write(work, 1000000400000L, "w3");
		// With publish=false in the properties file, this run sends nothing although w3 was
		// appended.
		processor.run();
		assertEquals(Arrays.asList(), drain("fileQueue"));
	}

	@Test
	void readerGoesBackWithinItsBufferAndKeepsBytesAbove127(@TempDir File dir) throws Exception {
		File file = new File(dir, "scan.dat");
		FileUtils.writeStringToFile(file, "l1" + NL + "l2" + NL + "l\u00e9" + NL, "ISO-8859-1");
		// Byte length of the first line with its separator, which is also the offset of the second
		// line.
		long line2 = ("l1" + NL).length();
		FileSizeOffsetFileReader reader = new FileSizeOffsetFileReader(file);
		assertEquals("l1", reader.getNextLine());
		assertEquals("l2", reader.getNextLine());
		// Going back to line2 reads l2 again; the relative offset then sits after it, at 2 *
		// line2.
		assertEquals("l2", reader.getNextLine(line2));
		assertEquals(2 * line2, reader.getRelativeFileOffset());
		// é is a single byte above 127 and is expected back as é.
		assertEquals("l\u00e9", reader.getNextLine());
		assertNull(reader.getNextLine());
		reader.freeResources();
	}

	@Test
	void multiRecordPublisherRoutesByRecordTypeAndLogsUnparsableLines() throws Exception {
		List<String> logged = new ArrayList<String>();
		// Keeps only the logged text; each unparsable line is expected to give one entry.
		DataLogger dataLogger = (dataString, ex) -> logged.add(dataString);
		Map<String, OffloadRecordBatchPublisher> publishers = new LinkedHashMap<String, OffloadRecordBatchPublisher>();
		publishers.put("A", publisher("aQueue", dataLogger, 10));
		publishers.put("B", publisher("bQueue", dataLogger, 10));
		// Keys A and B select each record's publisher from the start of its payload, as the
		// expected queues show.
		MultiRecordBatchPublisherImpl multi = new MultiRecordBatchPublisherImpl(publishers, 10);

		// Four records with one unparsable: 3 are published, and A;bad is logged with its payload
		// without stopping the batch.
		assertEquals(3, multi.parseAndPublishBatch(records("A;1", "B;2", "A;bad", "A;3")));
		// Compared after sorting, so only which lines arrived is checked, not their order.
		assertEquals(Arrays.asList("A;1", "A;3"), drain("aQueue").stream().sorted().collect(Collectors.toList()));
		assertEquals(Arrays.asList("B;2"), drain("bQueue"));
		assertEquals(1, logged.size());
		assertTrue(logged.get(0).contains("payload=[A;bad]"));

		// With failBatchOnParsingError the whole batch fails and nothing is sent.
		multi.setFailBatchOnParsingError(true);
		// A;4 parses, but A;bad is expected to fail the whole batch, so aQueue stays empty.
		assertThrows(ParserException.class, () -> multi.parseAndPublishBatch(records("A;4", "A;bad")));
		assertEquals(Arrays.asList(), drain("aQueue"));
	}

	/**
	 * The records get no sort id, as for lines of the work file.
	 */
	static List<OffloadRecord> records(String... payloads) {
		List<OffloadRecord> records = new ArrayList<OffloadRecord>();
		for (String payload : payloads) {
			OffloadRecord record = new OffloadRecord();
			record.setScanRecordPayload(payload);
			records.add(record);
		}
		return records;
	}
}
