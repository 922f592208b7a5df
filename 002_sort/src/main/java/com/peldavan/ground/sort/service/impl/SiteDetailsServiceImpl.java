/*
 * Answers per-site questions (dock loaded, active or passive host, whether the active host is
 * local) from an injected map of SiteDetails keyed by site name, throwing
 * SiteNotConfiguredException for any name not in the map. The SiteDetails and ServerInfo objects
 * in that map are shared state: refreshSiteDetails changes their active flags, failure counts and
 * dock-loaded flag in place, and every other method reads those stored values without querying the
 * machines. Callers must therefore refresh a site before its answers reflect the machines' current
 * state.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.dao.DockLoadedDao;
import com.peldavan.ground.sort.dao.MachineQueryDao;
import com.peldavan.ground.sort.model.ServerInfo;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.service.SiteDetailsService;
import com.peldavan.ground.sort.service.SiteNotAvailableException;
import com.peldavan.ground.sort.service.SiteNotConfiguredException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Holds no per-call state; every answer is read from the shared SiteDetails objects.
 */
public class SiteDetailsServiceImpl extends BaseDsaService implements SiteDetailsService {

    @Resource(name = "siteDetailsMap")
    HashMap<String, SiteDetails> siteDetailsMap;

    @Resource(name = "localServerList")
    List<String> localServers;

    @Autowired
    MachineQueryDao machineQueryDao;

    @Autowired
    DockLoadedDao dockLoadedDao;

    /**
     * Number of consecutive failed status queries for one server before refreshSiteDetails marks
     * it inactive.
     */
    @Autowired
    @Qualifier("siteDetailsFailedLookupThreshold")
    Integer failedLookupThreshold;

    private static final Logger LOG = Logger.getLogger(SiteDetailsServiceImpl.class);
    private static final Logger OVOLOG = Logger.getLogger("OVO_LOG");

    @Override
    public boolean isDockLoaded(String siteName) throws SiteNotConfiguredException, SiteNotAvailableException {

        SiteDetails sd = siteDetailsMap.get(siteName);

        if (sd == null) {
            throw new SiteNotConfiguredException(siteName);
        }

        // The stored dock-loaded flag is returned only while at least one server is marked active;
        // otherwise the site counts as unavailable, whatever the flag says.
        if (isSiteAvailable(sd.getServerList())) {
            return sd.isDockLoaded();
        }

        throw new SiteNotAvailableException(siteName);

    }

    @Override
    public String getActiveServer(String siteName) throws SiteNotConfiguredException, SiteNotAvailableException {

        SiteDetails sd = siteDetailsMap.get(siteName);

        if (sd == null) {
            throw new SiteNotConfiguredException(siteName);
        }

        // Servers are checked in list order, so with several active servers the first one wins.
        for (ServerInfo si : sd.getServerList()) {
            if (si.isActive()) {
                return si.getHostName();
            }
        }

        throw new SiteNotAvailableException(siteName);

    }

    @Override
    public String getPassiveServer(String siteName) throws SiteNotConfiguredException, SiteNotAvailableException {

        SiteDetails sd = siteDetailsMap.get(siteName);

        if (sd == null) {
            throw new SiteNotConfiguredException(siteName);
        }

        // The mirror of getActiveServer: the first server in list order whose active flag is false
        // is the passive one.
        for (ServerInfo si : sd.getServerList()) {
            if (!si.isActive()) {
                return si.getHostName();
            }
        }

        // This will happen if NO servers are inactive.
        LOG.error(siteName + " has no servers marked inactive");
        throw new SiteNotAvailableException(siteName);

    }

    @Override
    public SiteDetails getSiteDetails(String siteName) throws SiteNotConfiguredException {

        SiteDetails sd = siteDetailsMap.get(siteName);

        if (sd == null) {
            throw new SiteNotConfiguredException(siteName);
        }

        return sd;
    }

    @Override
    public boolean isActiveServerLocal(String siteName) throws SiteNotAvailableException, SiteNotConfiguredException {
        // Both exceptions come from getActiveServer; the local check is an exact, case-sensitive
        // string match against the injected host list.
        return isServerLocal(getActiveServer(siteName));
    }

    private boolean isServerLocal(String hostname) {

        return localServers.contains(hostname);
    }

    @Override
    public List<SiteDetails> getConfiguredSiteList() {
        // Returns a new list, so callers may add or remove entries without touching the map, but
        // the SiteDetails elements are the same objects the service refreshes.
        ArrayList<SiteDetails> configuredSiteList = new ArrayList<SiteDetails>(siteDetailsMap.size());

        configuredSiteList.addAll(siteDetailsMap.values());
        return configuredSiteList;
    }

    /*
     * This method queries the machines, and updates the "isActive" values in
     * the ServerInfo objects that comprise the SiteDetails object. If the site
     * is available afterwards, the dock loaded flag is refreshed as well.
     */
    @Override
    public SiteDetails refreshSiteDetails(String siteName) throws SiteNotConfiguredException {

        SiteDetails siteDetails = siteDetailsMap.get(siteName);

        if (siteDetails == null) {
            throw new SiteNotConfiguredException(siteName);
        }

        // Make certain our isActive status is up to date
        for (ServerInfo si : siteDetails.getServerList()) {
            try {
                // A successful query both sets the flag and clears the failure streak, so the
                // threshold counts consecutive failures only.
                si.setActive(machineQueryDao.isServerActive(siteName, si.getHostName()));
                si.resetCurrentFailedStatusLookupCount();
            } catch (Exception e) {

                // Increment the count of failed status lookups
                si.incrementCurrentFailedStatusLookupCount();
                int failedLookupCount = si.getCurrentFailedStatusLookupCount();

                // On a failure below the threshold the server keeps its previous active flag. With
                // a threshold of 3, failures one and two only log a warning, and the third sets
                // the server inactive and logs to both loggers.
                if (failedLookupCount < failedLookupThreshold) {
                    LOG.warn("Failed machine query for host [" + si.getHostName() + "] at site [" + siteName
                            + "] - consecutive failures: " + failedLookupCount, e);
                    // Don't mark as unavailable unless we've breached the
                    // threshold
                } else {
                    LOG.error("Failed machine query for host [" + si.getHostName() + "] at site [" + siteName
                            + "] - Server marked unavailable due to failures: " + failedLookupCount
                            + ".  Server marked unavailable", e);
                    OVOLOG.error("Failed machine query for host [" + si.getHostName() + "] at site [" + siteName
                            + "] - Server marked unavailable due to failures: " + failedLookupCount
                            + ".  Server marked unavailable", e);
                    si.setActive(false);
                }

            }
        }

        // The dock-loaded flag is queried only when the site is available after the refresh; if
        // that query throws, the previous flag is kept and the refreshed SiteDetails is still
        // returned.
        if (isSiteAvailable(siteDetails.getServerList())) {
            try {
                siteDetails.setDockLoaded(dockLoadedDao.isDockLoaded(siteName));
            } catch (Exception ex) {
                LOG.warn("Failed dock loaded query for site [" + siteName + "]", ex);
            }
        }

        return siteDetails;
    }

    /*
     * It is the caller's responsibility to ensure that the values for
     * isActive() have been updated.
     */
    private boolean isSiteAvailable(List<ServerInfo> serverInfoList) {
        for (ServerInfo si : serverInfoList) {
            if (si.isActive()) {
                return true;
            }
        }

        return false;
    }

}
