package com.peldavan.sort.offload.model;

import java.util.UUID;

/**
 * One raw line of an offload file, with an id that names it in logs.
 */
public class OffloadRecord {
	private final String uniqueId = UUID.randomUUID().toString();
	private String scanRecordPayload;

	public String getUniqueId() {
		return uniqueId;
	}

	public String getScanRecordPayload() {
		return scanRecordPayload;
	}

	public void setScanRecordPayload(String scanRecordPayload) {
		this.scanRecordPayload = scanRecordPayload;
	}
}
