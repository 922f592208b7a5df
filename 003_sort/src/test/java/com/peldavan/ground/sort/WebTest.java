/*
 * Sends HTTP requests through TestRestTemplate to the trailer-load lookup and the log-level
 * servlet, and compares the exact response text. Lookup answers are JSON with one outMessages
 * string, and the servlet's answers end in CRLF.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * The trailer-load lookup and the log-level servlet over HTTP.
 */
class WebTest extends ProgramTestBase {
	@Autowired
	TestRestTemplate http;

	private String lookup(String barcode) {
		// The barcode is expanded as a URI template variable, so it is encoded into the path, and
		// a "?" in it does not start a query string.
		return http.getForObject("/trailerload/lookup/u1/{barcode}/", String.class, barcode);
	}

	@Test
	void lookupAssignsTheChuteRoutedForThePackagesZip() {
		assertEquals("{\"outMessages\":\"For Barcode (00012345670000000002), package is successfully assigned to Chute <0201#>)\"}",
				lookup("00012345670000000002"));
		assertEquals("{\"outMessages\":\"For Barcode (9622001612345670000001), package is successfully assigned to Chute <0101#>)\"}",
				lookup("9622001612345670000001"));
	}

	@Test
	void lookupRejectsUnknownAndBlankBarcodes() {
		assertEquals("{\"outMessages\":\"Invalid tracking id\"}", lookup("9622001612345679999999"));
		assertEquals("{\"outMessages\":\"Invalid tracking id\"}", lookup("9622001612345670000001?2"));
		// A blank barcode gives a different message from a barcode that is not on file.
		assertEquals("{\"outMessages\":\"Iss Validation Exception!\"}", lookup(" "));
	}

	@Test
	void logLevelServletGetsAndSetsLevels() {
		Logger.getLogger("com.peldavan.web.test").setLevel(Level.WARN);
		// The expected value is read from the live root level, so this check holds whatever the
		// configured root level is.
		assertEquals(Logger.getRootLogger().getLevel() + "\r\n", http.getForObject("/loglevel?task_name=GET_LOG_LEVEL&task_param=ROOT", String.class));
		assertEquals("WARN\r\n", http.getForObject("/loglevel?task_name=GET_LOG_LEVEL&task_param=com.peldavan.web.test", String.class));
		assertEquals("DEBUG\r\n", http.getForObject("/loglevel?task_name=SET_LOG_LEVEL&task_param=com.peldavan.web.test&task_action=debug", String.class));
		assertEquals(Level.DEBUG, Logger.getLogger("com.peldavan.web.test").getLevel());
		// The unknown task name comes back with its angle brackets HTML-escaped.
		assertEquals("No task for &lt;b&gt;\r\n", http.getForObject("/loglevel?task_name=<b>", String.class));
	}
}
