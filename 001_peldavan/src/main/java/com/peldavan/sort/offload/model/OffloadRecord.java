package com.peldavan.sort.offload.model;

import java.util.UUID;

/**
 * One raw line of an offload file, with an id that names it in logs and the sort id of a rolled
 * file (null for the work file).
 */
public class OffloadRecord {
	private final String uniqueId = UUID.randomUUID().toString();
	private String scanRecordPayload;
	private String sortId;

	public String getUniqueId() {
		return uniqueId;
	}

	public String getScanRecordPayload() {
		return scanRecordPayload;
	}

	public void setScanRecordPayload(String scanRecordPayload) {
		this.scanRecordPayload = scanRecordPayload;
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}
}
