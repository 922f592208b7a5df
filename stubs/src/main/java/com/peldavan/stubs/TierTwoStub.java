// Stand-in for the tier-two sort server: answers the ';'-separated UDP messages sent by 001's
// TierTwoDaoUdpImpl (T2RG, T2UR) and 002's UDP DAOs, one reply datagram per request.
package com.peldavan.stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

class TierTwoStub implements Runnable {

	private static final Logger LOG = Logger.getLogger(TierTwoStub.class);

	private final StubServers data;
	private final DatagramSocket socket;
	/** Last YM offload per tracking number: device, device number, chute, trailer, prefix, ti index, app. */
	private final Map<String, String[]> lastOffload = new ConcurrentHashMap<>();
	/** Last request received per message code. */
	private final Map<String, String> lastRequest = new ConcurrentHashMap<>();
	/** How many of the next MQ requests go unanswered, as from a host that is down. */
	private final AtomicInteger machineQueriesToDrop = new AtomicInteger();

	TierTwoStub(int port, StubServers data) throws IOException {
		this.data = data;
		socket = new DatagramSocket(new InetSocketAddress(StubServers.LOOPBACK, port));
		Thread thread = new Thread(this, "tier-two-stub");
		thread.setDaemon(true);
		thread.start();
	}

	int getPort() {
		return socket.getLocalPort();
	}

	void stop() {
		socket.close();
	}

	String lastRequest(String code) {
		return lastRequest.get(code);
	}

	void dropMachineQueries(int count) {
		machineQueriesToDrop.set(count);
	}

	public void run() {
		byte[] buffer = new byte[8192];
		while (!socket.isClosed()) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				String request = new String(packet.getData(), 0, packet.getLength());
				String reply = answer(request);
				LOG.info("UDP [" + request + "] -> [" + reply + "]");
				if (reply != null) {
					byte[] bytes = reply.getBytes();
					socket.send(new DatagramPacket(bytes, bytes.length, packet.getSocketAddress()));
				}
			} catch (IOException | RuntimeException e) {
				if (!socket.isClosed()) {
					LOG.warn("UDP stub error", e);
				}
			}
		}
	}

	/** The reply for one request, or null for an unknown code. Index 1 is always the echoed id. */
	String answer(String request) {
		String[] f = request.split(";", -1);
		String code = f[0];
		String id = field(f, 1);
		lastRequest.put(code, request);
		switch (code) {
		case "T2RG": // prefix;id;refreshTime;status;displayMessage;
			if (isNumber(field(f, 2)) && !field(f, 3).isEmpty() && !field(f, 4).isEmpty() && isNumber(field(f, 5))) {
				return reply(code, id, field(f, 2), "Y", "Registered " + field(f, 3) + " " + field(f, 4) + " port " + field(f, 5));
			}
			return reply(code, id, "0", "N", "Bad T2RG request");
		case "T2UR": // prefix;id;status;displayMessage;
			if (!field(f, 2).isEmpty() && !field(f, 3).isEmpty() && isNumber(field(f, 4))) {
				return reply(code, id, "Y", "Unregistered " + field(f, 2) + " " + field(f, 3) + " port " + field(f, 4));
			}
			return reply(code, id, "N", "Bad T2UR request");
		case "DL":
			return diskLookup(f, id);
		case "AL":
			return assignment(f, id);
		case "AB": // chute at index 3: the first real chute offered in fields 9-18, else 0000
			for (int i = 9; i <= 18; i++) {
				String chute = field(f, i);
				if (!chute.trim().isEmpty() && !chute.equals("null") && !chute.equals("0000")) {
					return reply(code, id, "Y", chute);
				}
			}
			return reply(code, id, "N", "0000");
		case "HZ": // allowed (int), Hawaii/Alaska flag, reason code, then 5 unused fields
			String state = field(f, 13);
			String hawaiiAlaska = state.equals("HI") || state.equals("AK") ? "Y" : "N";
			boolean allowed = !field(f, 8).equalsIgnoreCase("N");
			return reply(code, id, allowed ? "1" : "0", hawaiiAlaska, allowed ? "G" : "SEG", "", "", "", "", "");
		case "MQ": // machine status at index 3: A (active), or no answer while told to drop
			return machineQueriesToDrop.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0 ? null : reply(code, id, field(f, 2), "A");
		case "TI": // dock loaded flag
			return reply(code, id, "Y");
		case "VP": // product index valid when the barcode is on file
			return reply(code, id, data.findPackage(field(f, 3)) != null ? "Y" : "N");
		case "YM":
			return offloadWrite(f, id);
		case "ZH": // acknowledgement padded to the 10 fields the DAO expects
			return reply(code, id, "", "", "", "", "", "", "", "");
		case "ZM":
		case "ZT":
		case "HB": // acknowledgement: prefix;id;
			return reply(code, id);
		default:
			return null;
		}
	}

	/** DL: 77 fields; status Y with the package's fields when a track is on file, else N. */
	private String diskLookup(String[] f, String id) {
		String[] r = blankReply("DL", id, 77);
		Map<String, String> p = null;
		for (int i = 4; p == null && i <= 6; i++) {
			p = data.findPackage(field(f, i));
		}
		if (p == null) {
			r[2] = "N";
			return reply(r);
		}
		r[2] = "Y";
		r[3] = p.get("track1");
		r[4] = p.get("track2");
		r[16] = p.get("weight");
		r[17] = p.get("zipcode");
		r[18] = p.get("country_code");
		r[19] = p.get("svc_code");
		r[20] = p.get("svc_type");
		r[21] = p.get("mkt_type");
		r[22] = p.get("desthub_flag");
		r[25] = p.get("shipper_num");
		r[27] = p.get("origin_term");
		r[28] = "1"; // n of x
		r[29] = p.get("shipment_id");
		r[42] = p.get("pickup_date");
		r[47] = p.get("international_flag");
		r[48] = p.get("data_entry_flag");
		r[54] = p.get("hazmat_flag");
		r[55] = p.get("go_no_go_flag");
		r[56] = p.get("hazmat_com1");
		r[59] = p.get("powder_type");
		r[65] = p.get("data_flag");
		r[66] = p.get("state");
		r[69] = p.get("track3");
		r[70] = p.get("trackid");
		return reply(r);
	}

	/** AL: 80 fields; up to ten chute slots (chute, weight, trailerId, prefix) from 38, routed by the zip in field 22. */
	private String assignment(String[] f, String id) {
		String[] r = blankReply("AL", id, 80);
		r[30] = "0"; // wrong sorter count
		r[32] = "0"; // primary recirc count
		r[35] = "0"; // previous misload
		List<Map<String, String>> routes = data.findRoutes(field(f, 22));
		for (int i = 0; i < routes.size() && i < 10; i++) {
			Map<String, String> route = routes.get(i);
			r[38 + 4 * i] = route.get("chute");
			r[39 + 4 * i] = route.get("weight");
			r[40 + 4 * i] = route.get("trailerId");
			r[41 + 4 * i] = route.get("trailerPrefix");
		}
		return reply(r);
	}

	/**
	 * YM: 10 fields; the ti index sent, then the previous offload of the same tracking number
	 * (blank the first time).
	 */
	private String offloadWrite(String[] f, String id) {
		String[] previous = lastOffload.get(field(f, 29));
		if (previous == null) {
			previous = new String[] { "", "", "", "", "", "", "" };
		}
		// device, device number, discharge chute, trailer, trailer prefix, ti index, scanning app
		lastOffload.put(field(f, 29), new String[] { field(f, 11), field(f, 12), field(f, 7), field(f, 8),
				field(f, 9), field(f, 15), field(f, 22) });
		return reply("YM", id, field(f, 15), previous[0], previous[1], previous[2], previous[3], previous[4],
				previous[5], previous[6]);
	}

	private static String[] blankReply(String code, String id, int size) {
		String[] r = new String[size];
		Arrays.fill(r, "");
		r[0] = code;
		r[1] = id;
		return r;
	}

	/** Joins the fields with ';' and ends with ';', as the DAOs send. */
	private static String reply(String... fields) {
		return String.join(";", fields) + ";";
	}

	private static String field(String[] f, int i) {
		return i < f.length ? f[i] : "";
	}

	private static boolean isNumber(String s) {
		return s.matches("\\d+");
	}
}
