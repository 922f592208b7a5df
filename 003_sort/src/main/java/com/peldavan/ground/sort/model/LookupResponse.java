/*
 * Holds the disk lookup service's reply, which the RestTemplate fills from the response body.
 */
package com.peldavan.ground.sort.model;

public class LookupResponse
{

	private OpenPackage openPackage;

	public OpenPackage getOpenPackage() {
		return openPackage;
	}

	public void setOpenPackage(OpenPackage openPackage) {
		this.openPackage = openPackage;
	}

}
