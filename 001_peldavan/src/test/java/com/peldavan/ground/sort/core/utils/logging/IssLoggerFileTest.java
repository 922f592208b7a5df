/*
 * Checks that the logger appends one line per call to the error file or the operations (ito) file
 * passed to getInstance. Each line is expected to hold error code, severity, a fixed 999999 field,
 * two digit pairs split by a slash, a time, the caller's class and a line number in parentheses,
 * and then the message.
 */
package com.peldavan.ground.sort.core.utils.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IssLoggerFileTest {

	@Test
	void appendsFormattedLinesToTheErrorAndItoFiles(@TempDir File dir) throws Exception {
		File errorLog = new File(dir, "error.log");
		File itoLog = new File(dir, "ito.log");
		IssLogger logger = IssLogger.getInstance(errorLog.getPath(), itoLog.getPath());

		logger.logError("first", IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
		logger.logError("second", IssLogger.ERROR_OPEN_FILE, IssLogger.CRITICAL);
		logger.logIto("to operations", IssLogger.ERROR_JMS_SERVER, IssLogger.WARNING);

		List<String> errors = FileUtils.readLines(errorLog, "UTF-8");
		List<String> itos = FileUtils.readLines(itoLog, "UTF-8");
		assertEquals(2, errors.size());
		assertEquals(1, itos.size());
		// Escapes the parentheses so the regex matches the caller's class name and line number
		// literally.
		String caller = "\\(" + IssLoggerFileTest.class.getName() + " \\d+\\) ";
		assertTrue(errors.get(0).matches("34 2 999999 \\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d " + caller + "first"), errors.get(0));
		assertTrue(errors.get(1).matches("8 1 999999 .* " + caller + "second"), errors.get(1));
		assertTrue(itos.get(0).matches("16 4 999999 .* " + caller + "to operations"), itos.get(0));
	}
}
