/*
 * Tests the log4j-backed error and data loggers by attaching one capturing appender to the
 * ERROR_LOG, OVO_LOG and offload.discarded loggers and comparing each event's logger, level and
 * message. logError is expected on ERROR_LOG, logIto on OVO_LOG with MAJOR as ERROR and CRITICAL
 * as FATAL, and logData on its named logger at WARN with its exception attached.
 */
package com.peldavan.sort.util.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;

class Log4JLoggersTest {

	@Test
	void errorAndDataLoggersWriteToTheirLog4jLoggers() {
		List<LoggingEvent> events = new ArrayList<LoggingEvent>();
		AppenderSkeleton capture = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				events.add(event);
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// One appender on all three loggers keeps the events in a single list in call order, which
		// the combined assertion relies on.
		List<String> names = Arrays.asList("ERROR_LOG", "OVO_LOG", "offload.discarded");
		names.forEach(name -> Logger.getLogger(name).addAppender(capture));
		try {
			ErrorLogger errorLogger = new Log4JErrorLoggerImpl();
			errorLogger.logError("disk full", ErrorLogger.ERROR_RUN_TIME, ErrorLogger.MAJOR);
			errorLogger.logIto("publisher error", ErrorLogger.ERROR_RUN_TIME, ErrorLogger.MAJOR);
			errorLogger.logIto("broker down", ErrorLogger.ERROR_JMS_SERVER, ErrorLogger.CRITICAL);
			Exception cause = new Exception("bad field");
			new Log4JDataLoggerImpl("offload.discarded").logData("Discarded A;bad", cause);

			assertEquals(Arrays.asList("ERROR_LOG ERROR disk full", "OVO_LOG ERROR publisher error",
					"OVO_LOG FATAL broker down", "offload.discarded WARN Discarded A;bad"),
					events.stream().map(e -> e.getLoggerName() + " " + e.getLevel() + " " + e.getRenderedMessage())
							.collect(Collectors.toList()));
			// The data logger is expected to hand on the very exception object it was given.
			assertSame(cause, events.get(3).getThrowableInformation().getThrowable());
		} finally {
			// Detaches from each logger, so the shared log4j loggers keep no reference to this
			// test's list.
			names.forEach(name -> Logger.getLogger(name).removeAppender(capture));
		}
	}
}
