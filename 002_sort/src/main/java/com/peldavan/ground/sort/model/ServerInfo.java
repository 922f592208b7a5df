package com.peldavan.ground.sort.model;

/**
 * One server of a site: its host name, whether it is the active one, and how many status lookups
 * in a row have failed.
 */
public class ServerInfo {
    private String hostName;
    private boolean active;
    private int currentFailedStatusLookupCount;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCurrentFailedStatusLookupCount() {
        return currentFailedStatusLookupCount;
    }

    public void resetCurrentFailedStatusLookupCount() {
        currentFailedStatusLookupCount = 0;
    }

    public void incrementCurrentFailedStatusLookupCount() {
        currentFailedStatusLookupCount++;
    }
}
