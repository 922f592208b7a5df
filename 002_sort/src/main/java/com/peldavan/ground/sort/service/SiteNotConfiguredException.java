/*
 * Uses the fixed code "SITE_NOT_CONFIGURED", and the message is the site id followed by " is not
 * currently configured".
 */
package com.peldavan.ground.sort.service;

public class SiteNotConfiguredException extends IssException {

	private static final long serialVersionUID = 1983859402391127569L;
	
	public SiteNotConfiguredException(String siteId) {
		super("SITE_NOT_CONFIGURED", siteId + " is not currently configured");
	}

}
