package com.peldavan.ground.sort;

import com.peldavan.stubs.StubServers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs the program's own context once for all tests, against the stand-ins started in this JVM on
 * free ports, with the UDP admin server on a free port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ProgramTestBase {
	protected static final StubServers STUBS;
	protected static final int ADMIN_PORT;

	static {
		try (DatagramSocket socket = new DatagramSocket(0)) {
			ADMIN_PORT = socket.getLocalPort();
			STUBS = StubServers.start(0, 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@DynamicPropertySource
	static void settings(DynamicPropertyRegistry registry) throws IOException {
		Path commParams = Files.createTempDirectory("commparams");
		Files.write(commParams.resolve("commparams.txt"), String.format("SORT1-%11d%n", ADMIN_PORT).getBytes());
		registry.add("admin.comm-params-dir", () -> commParams + "/");
		registry.add("sort.data-dir", () -> "src/main/data/");
		registry.add("tiertwo.port", STUBS::getUdpPort);
		String stubs = "http://localhost:" + STUBS.getHttpPort();
		registry.add("disk-lookup.service.endpoint", () -> stubs + "/disk-lookup/");
		registry.add("assignment-lookup.service.endpoint", () -> stubs + "/assignment-lookup/");
		// The sort services reach the stand-in through tiertwo.port; tests run the site poller themselves
		registry.add("sort.site-poll-ms", () -> "3600000");
	}
}
