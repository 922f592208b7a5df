/*
 * Holds one chute's configuration on a sorter: a site, a sorter id, a chute and a divert number,
 * all kept as strings and set through constructors or setters with no checks.
 */
package com.peldavan.ground.sort.model;

public class AssignPFChuteConfig {

	private String siteId;
	
	private String sorterId;
	
	private String chute;
	
	private String divertNumber;

	public AssignPFChuteConfig() {
		
	}
	
	/**
	 * Leaves siteId and divertNumber null, so callers that use this form must set them afterward
	 * if they need them.
	 */
	public AssignPFChuteConfig(String sorterId, String chute) {
		setSorterId(sorterId);
		this.chute = chute;
	}
	
	public AssignPFChuteConfig(String siteId, String sorterId, String chute, String divertNumber) {
		this.siteId = siteId;
		this.sorterId = sorterId;
		this.chute = chute;
		this.divertNumber = divertNumber;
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

	public String getSorterId() {
		return sorterId;
	}

	public void setSorterId(String sorterId) {
		this.sorterId = sorterId;
	}

	public String getDivertNumber() {
		return divertNumber;
	}

	public void setDivertNumber(String divertNumber) {
		this.divertNumber = divertNumber;
	}


}
