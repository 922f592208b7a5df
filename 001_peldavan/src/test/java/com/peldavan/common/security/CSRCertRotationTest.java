/*
 * Tests the certificate-rotation command by launching it as a separate Java process and checking
 * its exit code and printed text. The run helper builds the command from the current JVM's java
 * binary and class path, merges error output into a temporary file, and returns the exit value
 * followed by that output, so each check reads the exit code from the first line.
 */
package com.peldavan.common.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSRCertRotationTest {

	/** Runs the command in a child JVM, as it ends with System.exit; returns exit code and output. */
	static String run(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), CSRCertRotation.class.getName()));
		command.addAll(Arrays.asList(args));
		File output = File.createTempFile("csr", ".out");
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output).start();
		// Bounds the wait to 60 seconds; the forced destroy that follows does nothing to a
		// finished process and ends a hung one before the assertion fails the test.
		boolean exited = process.waitFor(60, TimeUnit.SECONDS);
		process.destroyForcibly();
		assertTrue(exited);
		String text = FileUtils.readFileToString(output, StandardCharsets.UTF_8);
		output.delete();
		return process.exitValue() + "\n" + text;
	}

	@Test
	void printsUsageAndExitsOneOrRunsTheRotationAndExitsZero(@TempDir File dir) throws Exception {
		// With only three arguments, the command is expected to print its usage line and exit with
		// 1.
		String usage = run("client1", "https://localhost/cds", "cert.p12");
		assertTrue(usage.startsWith("1\nUsage: java com.peldavan.common.security.CSRCertRotation"), usage);

		File cert = new File(dir, "cert.p12");
		File client = new File(dir, "client.properties");
		assertTrue(cert.createNewFile() && client.createNewFile());
		// With all four arguments and empty certificate and client-properties files, the output is
		// expected to be the exit code 0 and exactly two lines, the second reporting success true.
		String[] lines = run("client1", "https://localhost/cds", cert.getPath(), client.getPath()).split("\n");
		assertEquals("0", lines[0]);
		assertTrue(lines[1].startsWith("Calling Cert Rotation at "), lines[1]);
		assertTrue(lines[2].matches("Completed Cert Rotation at .* with success flag of true"), lines[2]);
		assertEquals(3, lines.length);
	}
}
