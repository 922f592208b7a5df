// Stand-in for the outside servers the sort program talks to: the tier-two sort server (UDP) and
// the disk-lookup and assignment-lookup services (HTTP). Run: StubServers <httpPort> <udpPort>
package com.peldavan.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class StubServers {

	private static final Logger LOG = Logger.getLogger(StubServers.class);

	/** Both stand-ins listen on this machine only. */
	static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

	/** Package rows keyed by barcode, by each non-empty track and by tracking number. */
	private final Map<String, Map<String, String>> packages = new HashMap<>();
	/** Routing rows in file order. */
	private final List<Map<String, String>> routes;

	private LookupStub lookupStub;
	private TierTwoStub tierTwoStub;

	private StubServers() throws IOException {
		for (Map<String, String> row : readCsv("packages.csv")) {
			for (String key : new String[] { "barcode", "track1", "track2", "track3", "trackid" }) {
				if (!row.get(key).isEmpty()) {
					packages.put(row.get(key), row);
				}
			}
		}
		routes = readCsv("routing.csv");
	}

	/** Starts both stand-ins in this JVM; port 0 picks a free port. */
	public static StubServers start(int httpPort, int udpPort) throws IOException {
		StubServers stubs = new StubServers();
		stubs.lookupStub = new LookupStub(httpPort, stubs);
		stubs.tierTwoStub = new TierTwoStub(udpPort, stubs);
		LOG.info("Stubs started: HTTP on " + stubs.getHttpPort() + ", UDP on " + stubs.getUdpPort());
		return stubs;
	}

	public void stop() {
		lookupStub.stop();
		tierTwoStub.stop();
	}

	public int getHttpPort() {
		return lookupStub.getPort();
	}

	public int getUdpPort() {
		return tierTwoStub.getPort();
	}

	/** The last UDP request with this message code, or null. */
	public String lastRequest(String code) {
		return tierTwoStub.lastRequest(code);
	}

	/** Leaves the next count MQ requests unanswered. */
	public void dropMachineQueries(int count) {
		tierTwoStub.dropMachineQueries(count);
	}

	/** Package for a barcode, track or tracking number; null when not on file. */
	Map<String, String> findPackage(String key) {
		return (key == null || key.isEmpty()) ? null : packages.get(key);
	}

	/** Routing rows whose zip prefix starts the zipcode; empty when none. */
	List<Map<String, String>> findRoutes(String zipcode) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> route : routes) {
			if (zipcode != null && zipcode.startsWith(route.get("zipPrefix"))) {
				found.add(route);
			}
		}
		return found;
	}

	/** Reads stubdata/<name> from the classpath: a header line, then rows; # starts a comment. */
	static List<Map<String, String>> readCsv(String name) throws IOException {
		InputStream in = StubServers.class.getResourceAsStream("/stubdata/" + name);
		if (in == null) {
			throw new IOException("Missing stubdata/" + name + " on the classpath");
		}
		List<Map<String, String>> rows = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String[] header = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] cells = line.split(",", -1);
				if (header == null) {
					header = cells;
					continue;
				}
				Map<String, String> row = new HashMap<>();
				for (int i = 0; i < header.length; i++) {
					row.put(header[i].trim(), i < cells.length ? cells[i].trim() : "");
				}
				rows.add(row);
			}
		}
		return rows;
	}

	public static void main(String[] args) throws IOException {
		int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
		int udpPort = args.length > 1 ? Integer.parseInt(args[1]) : 7001;
		// The HTTP server thread keeps the program running.
		start(httpPort, udpPort);
	}
}
