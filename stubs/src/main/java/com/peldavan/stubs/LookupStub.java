// Stand-in for the disk-lookup and assignment-lookup HTTP services that 003's
// TrailerLoadLookupHandlerImpl calls: GET /disk-lookup/<barcode> and GET /assignment-lookup/<zipcode>.
package com.peldavan.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.log4j.Logger;

class LookupStub {

	private static final Logger LOG = Logger.getLogger(LookupStub.class);

	/** Columns of packages.csv sent as they are, under the names 003's OpenPackage binds. */
	private static final String[] TEXT_FIELDS = { "track1", "track2", "track3", "trackid", "zipcode", "svc_code",
			"svc_type", "mkt_type", "desthub_flag", "shipment_id", "international_flag", "hazmat_flag",
			"go_no_go_flag", "hazmat_com1", "powder_type", "state" };
	/** Columns sent as numbers (Long in OpenPackage). */
	private static final String[] NUMBER_FIELDS = { "weight", "country_code", "shipper_num", "pickup_date",
			"origin_term" };

	private final ObjectMapper mapper = new ObjectMapper();
	private final StubServers data;
	private final HttpServer server;

	LookupStub(int port, StubServers data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(StubServers.LOOPBACK, port), 0);
		server.createContext("/disk-lookup/", this::diskLookup);
		server.createContext("/assignment-lookup/", this::assignmentLookup);
		server.start();
	}

	int getPort() {
		return server.getAddress().getPort();
	}

	void stop() {
		server.stop(0);
	}

	/** 200 {"openPackage": {...}} for a barcode on file, else 404. */
	private void diskLookup(HttpExchange exchange) throws IOException {
		Map<String, String> row = data.findPackage(lastPathPart(exchange));
		if (row == null) {
			send(exchange, 404, null);
			return;
		}
		Map<String, Object> openPackage = new LinkedHashMap<>();
		openPackage.put("status", "Y");
		for (String name : TEXT_FIELDS) {
			if (!row.get(name).isEmpty()) {
				openPackage.put(name, row.get(name));
			}
		}
		for (String name : NUMBER_FIELDS) {
			if (!row.get(name).isEmpty()) {
				openPackage.put(name, Long.valueOf(row.get(name)));
			}
		}
		Map<String, Object> body = new LinkedHashMap<>();
		body.put("openPackage", openPackage);
		send(exchange, 200, body);
	}

	/** 200 with the first chute routed for the zipcode, else 404. */
	private void assignmentLookup(HttpExchange exchange) throws IOException {
		List<Map<String, String>> routes = data.findRoutes(lastPathPart(exchange));
		if (routes.isEmpty()) {
			send(exchange, 404, null);
			return;
		}
		Map<String, String> route = routes.get(0);
		Map<String, Object> body = new LinkedHashMap<>();
		body.put("chute", route.get("chute"));
		body.put("weight", Integer.valueOf(route.get("weight")));
		body.put("trailerId", route.get("trailerId"));
		body.put("trailerPrefix", route.get("trailerPrefix"));
		send(exchange, 200, body);
	}

	/** The path text after the context, e.g. "123" for /disk-lookup/123. */
	private String lastPathPart(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		return path.substring(exchange.getHttpContext().getPath().length());
	}

	/** Writes body as JSON, or an empty body when null. */
	private void send(HttpExchange exchange, int status, Object body) throws IOException {
		LOG.info(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
		byte[] bytes = body == null ? new byte[0] : mapper.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
