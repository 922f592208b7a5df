/*
 * Holds per-chute hazmat override settings for a site and dock: a weight override flag and a
 * destination override flag, both kept as raw strings and not interpreted here.
 */
package com.peldavan.ground.sort.model;

public class HazmatChuteWeightOverride {
	
	private String siteId;
	private String dockName;
	private String chute;
	private String weightOverrideFlag;
	private String destinationOverrideFlag;
	
	public HazmatChuteWeightOverride() {
		
	}
	
	/**
	 * All five parameters are strings, in the order site, dock, chute, weight flag, destination
	 * flag, so swapped arguments still compile; keep call sites in this order.
	 */
	public HazmatChuteWeightOverride(String siteId, String dockName, String chute, String weightOverrideFlag,
			String destinationOverrideFlag) {
		this.siteId = siteId;
		this.dockName = dockName;
		this.chute = chute;
		this.weightOverrideFlag = weightOverrideFlag;
		this.destinationOverrideFlag = destinationOverrideFlag;
	}

	public String getSiteId() {
		return siteId;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public String getDockName() {
		return dockName;
	}
	public void setDockName(String dockName) {
		this.dockName = dockName;
	}
	public String getChute() {
		return chute;
	}
	public void setChute(String chute) {
		this.chute = chute;
	}
	public String getWeightOverrideFlag() {
		return weightOverrideFlag;
	}
	public void setWeightOverrideFlag(String weightOverrideFlag) {
		this.weightOverrideFlag = weightOverrideFlag;
	}
	public String getDestinationOverrideFlag() {
		return destinationOverrideFlag;
	}
	public void setDestinationOverrideFlag(String destinationOverrideFlag) {
		this.destinationOverrideFlag = destinationOverrideFlag;
	}

}
