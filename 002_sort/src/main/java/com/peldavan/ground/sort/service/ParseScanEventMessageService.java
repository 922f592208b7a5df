/*
 * Splits a raw received message string into its list of fields.
 */
package com.peldavan.ground.sort.service;

import java.util.List;

public interface ParseScanEventMessageService {

	List<String> parseTunnelString(String receivedMessageString);

}
