/*
 * Uses the fixed code "SITE_NOT_AVAILABLE", and the message names the site that has no machines
 * available.
 */
package com.peldavan.ground.sort.service;

public class SiteNotAvailableException extends IssException {

	private static final long serialVersionUID = 1L;

	public SiteNotAvailableException(String siteId) {
		super("SITE_NOT_AVAILABLE", siteId + " does not currently have any machines marked as available");
	}

}
