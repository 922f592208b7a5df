/*
 * Holds a tiIndexValue together with several previous* values, all Strings that start null and are
 * read and written through plain getters and setters with no checks.
 */
package com.peldavan.ground.sort.model;

public class ScanOffloadMetResponse {

    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * directly, skipping the setters; because the setters only assign, both paths leave the same
     * value.
     */
    String tiIndexValue;
    String previousDevice;
    String previousDeviceNum;
    String previousChute;
    String previousTrailer;
    String previousTrailerPrefix;
    String previousTiIndex;
    String previousScanApp;

    /**
     * Returns null until setTiIndexValue runs or the field is assigned directly.
     */
    public String getTiIndexValue() {
        return tiIndexValue;
    }

    public void setTiIndexValue(String tiIndexValue) {
        this.tiIndexValue = tiIndexValue;
    }

    public String getPreviousDevice() {
        return previousDevice;
    }

    public void setPreviousDevice(String previousDevice) {
        this.previousDevice = previousDevice;
    }

    public String getPreviousDeviceNum() {
        return previousDeviceNum;
    }

    public void setPreviousDeviceNum(String previousDeviceNum) {
        this.previousDeviceNum = previousDeviceNum;
    }

    public String getPreviousChute() {
        return previousChute;
    }

    public void setPreviousChute(String previousChute) {
        this.previousChute = previousChute;
    }

    public String getPreviousTrailer() {
        return previousTrailer;
    }

    public void setPreviousTrailer(String previousTrailer) {
        this.previousTrailer = previousTrailer;
    }

    public String getPreviousTrailerPrefix() {
        return previousTrailerPrefix;
    }

    public void setPreviousTrailerPrefix(String previousTrailerPrefix) {
        this.previousTrailerPrefix = previousTrailerPrefix;
    }

    public String getPreviousTiIndex() {
        return previousTiIndex;
    }

    /**
     * previousTiIndex is a separate field from tiIndexValue; setting one does not change the
     * other.
     */
    public void setPreviousTiIndex(String previousTiIndex) {
        this.previousTiIndex = previousTiIndex;
    }

    public String getPreviousScanApp() {
        return previousScanApp;
    }

    public void setPreviousScanApp(String previousScanApp) {
        this.previousScanApp = previousScanApp;
    }
}
