/*
 * Tests the transaction counter by attaching a capturing appender to its static LOG, adding counts
 * under keys, and calling run directly. Adds under one key sum, so 2 then 3 under scans read 5;
 * run is expected to log one line per key tagged with the id given to startTransactionCounter and
 * then reset every count to zero.
 */
package com.peldavan.ground.sort.core.utils.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;

class RollingTransactionCounterLog4JImplTest {

	@Test
	void addsUpPerKeyAndEachRunLogsAndZeroesTheCounts() {
		List<String> logged = new ArrayList<String>();
		AppenderSkeleton capture = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				logged.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// The appender is removed again in the finally block, so the shared static logger does not
		// keep collecting into this test's list.
		RollingTransactionCounterLog4JImpl.LOG.addAppender(capture);
		try {
			RollingTransactionCounterLog4JImpl counter = new RollingTransactionCounterLog4JImpl(new HashMap<String, Long>());
			counter.startTransactionCounter("offload");
			counter.addTransactionValues("scans", 2);
			counter.addTransactionValues("scans", 3);
			counter.addTransactionValues("loads", 1);
			assertEquals(5, counter.getCurrentTransactionValue("scans"));

			counter.run();
			assertTrue(logged.contains("Count of: scans for ID Tag: offload is 5"), logged.toString());
			assertTrue(logged.contains("Count of: loads for ID Tag: offload is 1"), logged.toString());
			// Zero after run shows the counts are reset, not just reported; loads also drops from
			// 1 to 0.
			assertEquals(0, counter.getCurrentTransactionValue("scans"));
			assertEquals(0, counter.getCurrentTransactionValue("loads"));
		} finally {
			RollingTransactionCounterLog4JImpl.LOG.removeAppender(capture);
		}
	}
}
