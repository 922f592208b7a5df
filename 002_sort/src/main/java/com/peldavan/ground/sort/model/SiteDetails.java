package com.peldavan.ground.sort.model;

import java.util.List;

/**
 * One site: its id, name, time zone, the servers that can serve it and whether its dock is
 * loaded. The server list is held as given, so callers change it in place.
 */
public class SiteDetails {
    private String siteId;
    private String siteName;
    private String timeZone;
    private List<ServerInfo> serverList;
    private boolean dockLoaded;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public void setServerList(List<ServerInfo> serverList) {
        this.serverList = serverList;
    }

    public boolean isDockLoaded() {
        return dockLoaded;
    }

    public void setDockLoaded(boolean dockLoaded) {
        this.dockLoaded = dockLoaded;
    }
}
