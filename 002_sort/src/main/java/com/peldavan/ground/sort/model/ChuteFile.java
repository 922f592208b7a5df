/*
 * Pairs a chute with its dock type string and an optional site id, as a plain holder with no
 * validation.
 */
package com.peldavan.ground.sort.model;

public class ChuteFile {

	private String siteId;
	private String chute;
	private String dockType;
	
	public ChuteFile() {
	}

	/**
	 * siteId stays null here, and the dock type string is stored as given, not converted to
	 * DockType.
	 */
	public ChuteFile(String chute, String dockType) {
		this.chute = chute;
		this.dockType = dockType;
	}

	public ChuteFile(String siteId, String chute, String dockType) {
		this.siteId = siteId;
		this.chute = chute;
		this.dockType = dockType;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getChute() {
		return chute;
	}

	public void setChute(String chute) {
		this.chute = chute;
	}

	public String getDockType() {
		return dockType;
	}

	public void setDockType(String dockType) {
		this.dockType = dockType;
	}

}
