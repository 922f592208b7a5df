/*
 * Refreshes site details for every configured site and reacts to the changes it finds. For each
 * site, run records the active server and the dock-loaded flag, refreshes the details through
 * SiteDetailsService, then compares the new values with the recorded ones. A change of active
 * server is pushed to ServiceLookupClient, while a change of dock-loaded is only logged.
 * initialize does a first refresh and treats the previous server as empty. Failures are caught per
 * site, so one bad site does not stop the others.
 */
package com.peldavan.ground.sort.runnable;

import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.service.SiteDetailsService;
import com.peldavan.ground.sort.service.SiteNotConfiguredException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SiteDetailsPoller implements Runnable {


    @Autowired
    ServiceLookupClient serviceLookupClient;
    @Autowired
    SiteDetailsService siteDetailsService;

    private static final Logger LOG = Logger.getLogger(SiteDetailsPoller.class);

    /**
     * Used to refresh site details on an interval.
     */
    public void run() {

        LOG.info("Begin refreshing Site Details for all configured sites");

        // Each site is handled in its own try, so an exception for one site is logged and the loop
        // moves on.
        for (SiteDetails currentSiteDetails : siteDetailsService.getConfiguredSiteList()) {
            String siteName = currentSiteDetails.getSiteName();
            try {
                // Captured before the refresh so that the comparison after it can detect a change.
                // An empty string here means the lookup threw.
                String currentActiveServer = getActiveServerName(siteName);
                // Copied into a primitive, so later changes to the site details object cannot
                // alter this earlier value.
                boolean currentDockLoaded = currentSiteDetails.isDockLoaded();

                if (LOG.isDebugEnabled()) {
                    LOG.debug("Current details for site " + siteName + ": active server=" + currentActiveServer
                            + ", dock loaded=" + currentDockLoaded);
                }


                // Refresh site details
                siteDetailsService.refreshSiteDetails(siteName);

                // Check for changes to active server and dock loaded
                updateActiveServer(siteName, currentActiveServer);
                // Runs after updateActiveServer. If it throws SiteNotConfiguredException, the
                // surrounding catch logs it for this site.
                updateDockLoaded(siteName, currentDockLoaded);
            } catch (Exception ex) {
                LOG.error("Site Details refresh failed for site " + currentSiteDetails.getSiteName(), ex);
            }
        }

        LOG.info("Completed refreshing Site Details for all configured sites");
    }

    public void initialize() {
        LOG.info("Begin initializing Site Details for all configured sites");

        for (SiteDetails currentSiteDetails : siteDetailsService.getConfiguredSiteList()) {

            String siteName = currentSiteDetails.getSiteName();
            try {
                siteDetailsService.refreshSiteDetails(siteName);
                // An empty previous value makes any non-blank active server count as a change, so
                // that server is sent to the lookup client.
                updateActiveServer(siteName, "");
            } catch (Exception ex) {
                LOG.error("Site Details initialization failed for site " + currentSiteDetails.getSiteName(), ex);
            }
        }

        LOG.info("Completed initializing Site Details for all configured sites");
    }

    private void updateActiveServer(String siteName, String currentActiveServer) {
        String newActiveServer = getActiveServerName(siteName);

        // Equal values, including two empty ones, do nothing. A change from A to B pushes B; a
        // change from A to empty only logs a warning and does not call the client.
        if (!currentActiveServer.equals(newActiveServer)) {
            if (StringUtils.isNotBlank(newActiveServer)) {
                LOG.warn("Active server switch detected for " + siteName + ", new active server is ["
                        + newActiveServer + "]");
                serviceLookupClient.updateActiveServer(siteName, newActiveServer);
            } else {
                LOG.warn("No Active server found for " + siteName + ", previous active server was ["
                        + currentActiveServer + "]");
            }
        }
    }

    /**
     * Only compares the two values; nothing is updated, and a change is just logged.
     */
    private void updateDockLoaded(String siteName, boolean previousdockLoadedValue) throws SiteNotConfiguredException {
        SiteDetails updatedSiteDetails = siteDetailsService.getSiteDetails(siteName);
        boolean newDockLoaded = updatedSiteDetails.isDockLoaded();

        if (previousdockLoadedValue != newDockLoaded) {
            LOG.warn("Dock change detected for " + updatedSiteDetails.getSiteName() + ", dock loaded new value is ["
                    + newDockLoaded + "]");
        }
    }

    /**
     * Any exception from the lookup becomes an empty string, which updateActiveServer treats as no
     * active server.
     */
    private String getActiveServerName(String siteName) {
        String currentActiveServer = "";
        try {
            currentActiveServer = siteDetailsService.getActiveServer(siteName);
        } catch (Exception ex) {
            return "";
        }
        return currentActiveServer;
    }
}
