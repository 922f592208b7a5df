/*
 * Splits a received message on ';' into its fields.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.service.ParseScanEventMessageService;

import java.util.Arrays;
import java.util.List;

public class ParseScanEventMessageServiceImpl implements ParseScanEventMessageService {

	/**
	 * String.split drops trailing empty fields but keeps inner ones, so "a;;b;" gives [a, "", b].
	 * The returned list is fixed-size.
	 */
	@Override
	public List<String> parseTunnelString(String receivedMessageString) {
		// The ';'-separated fields, as every message is built
		return Arrays.asList(receivedMessageString.split(";"));
	}

}
