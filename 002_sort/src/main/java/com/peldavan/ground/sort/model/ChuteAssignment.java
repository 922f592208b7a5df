/*
 * Carries a chute chosen for a package, together with a weight and an optional trailer id and
 * prefix.
 */
package com.peldavan.ground.sort.model;

public class ChuteAssignment {

	private String chute;
	private int weight;
	private String trailerId;
	private String trailerPrefix;
	
	public ChuteAssignment() {
	}

	public ChuteAssignment(String chute) {
		this.chute = chute;
	}

	/**
	 * Constructors that take no weight leave it at 0, and trailerId and trailerPrefix are only
	 * ever set through their setters.
	 */
	public ChuteAssignment(String chute, int weight) {
		this.chute = chute;
		this.weight = weight;
	}

	public String getChute() {
		return chute;
	}

	public void setChute(String chute) {
		this.chute = chute;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getTrailerId() {
		return trailerId;
	}

	public void setTrailerId(String trailerId) {
		this.trailerId = trailerId;
	}

	public String getTrailerPrefix() {
		return trailerPrefix;
	}

	public void setTrailerPrefix(String trailerPrefix) {
		this.trailerPrefix = trailerPrefix;
	}

	
}
