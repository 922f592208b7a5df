package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.model.SiteDetails;

import java.util.List;

public interface SiteDetailsService {

	/**
	 * Returns whether the dock of the given site is loaded.
	 * 
	 * @param siteId - site Id
	 */
	boolean isDockLoaded(String siteId) throws SiteNotConfiguredException, SiteNotAvailableException;
	
	/**
	 * Returns the active server
	 * 
	 * @param siteId
	 * @return server name 
	 */
	String getActiveServer(String siteId) throws SiteNotConfiguredException, SiteNotAvailableException;
	
	/**
	 * Unlike the other per-site lookups, this one reports only an unconfigured site, never
	 * SiteNotAvailableException.
	 */
	SiteDetails getSiteDetails(String siteId) throws SiteNotConfiguredException;
	
	/**
	 * Returns every configured site and declares no checked exception.
	 */
	List<SiteDetails> getConfiguredSiteList();

	SiteDetails refreshSiteDetails(String siteId) throws SiteNotConfiguredException, SiteNotAvailableException, IssException;

	boolean isActiveServerLocal(String siteId) throws SiteNotAvailableException, SiteNotConfiguredException;

	String getPassiveServer(String siteId) throws SiteNotConfiguredException, SiteNotAvailableException;
	
}
