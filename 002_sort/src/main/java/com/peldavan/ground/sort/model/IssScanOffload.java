/*
 * Carries everything recorded about an open package during scan offload, as a mutable bean built
 * either empty or through a 25-argument constructor. The constructor fills the package details and
 * twenty-four String fields in one positional call, while status, site id and name, assigned lane
 * and the misload fields are left for the setters. The only logic is isPackageInScanOffload, which
 * reads the status flag. Every other method is a plain getter or setter with no checks or copying,
 * so the object holds whatever its callers put in.
 */
package com.peldavan.ground.sort.model;

/**
 * Scan Offload object
 */
public class IssScanOffload {

    /**
     * Leaves every object field null and previousMisload and currentMisload at 0, for callers that
     * populate the object through setters alone.
     */
    public IssScanOffload() {
    }

    /**
     * Arguments are assigned strictly by position and all but the first are Strings, so swapping
     * two of them still compiles and stores values in the wrong fields; any change to this
     * parameter list has to be mirrored at every call site. The OpenPackage goes into
     * packageDetails as the same reference, not a copy.
     */
    public IssScanOffload(OpenPackage openPackage, String dstrm, String nextLoadPoint, String discharge, String trailer, String trailerPrefix,
        String statusCode, String device, String deviceNumber, String sortCriteria, String managementCode, String tiIndexValue, String chuteType,
        String lane, String chapsDivertCode, String scanningApp, String userId, String macAddress, String priRecircCount, String containerId,
        String airRestricted, String hazmatPackage, String hazmatReasonCode, String intendedDeliveryNetwork, String candidateMatchEvaluationCode) {
        this.packageDetails = openPackage;
        this.dstrm = dstrm;
        this.nextLoadPoint = nextLoadPoint;
        this.discharge = discharge;
        this.trailer = trailer;
        this.trailerPrefix = trailerPrefix;
        this.statusCode = statusCode;
        this.device = device;
        this.deviceNumber = deviceNumber;
        this.sortCriteria = sortCriteria;
        this.managementCode = managementCode;
        this.tiIndexValue = tiIndexValue;
        this.chuteType = chuteType;
        this.lane = lane;
        this.chapsDivertCode = chapsDivertCode;
        this.scanningApp = scanningApp;
        this.userId = userId;
        this.macAddress = macAddress;
        this.priRecircCount = priRecircCount;
        this.containerId = containerId;
        this.airRestricted = airRestricted;
        this.hazmatPackage = hazmatPackage;
        this.hazmatReasonCode = hazmatReasonCode;
        this.intendedDeliveryNetwork = intendedDeliveryNetwork;
        this.candidateMatchEvaluationCode = candidateMatchEvaluationCode;
    }

    /**
     * Not set by either constructor; it stays null until setStatus is called, and while null
     * isPackageInScanOffload returns false.
     */
    private String status;
    private OpenPackage packageDetails;
    private String siteId;
    private String siteName;
    private String dstrm;
    private String nextLoadPoint;
    private String discharge;
    private String trailer;
    private String trailerPrefix;
    private String statusCode;
    private String device;
    private String deviceNumber;
    private String sortCriteria;
    private String managementCode;
    private String tiIndexValue;
    private String chuteType;
    private String lane;
    private String chapsDivertCode;
    private String scanningApp;
    private String userId;
    private String macAddress;
    /**
     * Held as a String even though it is a count, so no numeric check or default of 0 applies; an
     * absent value is null.
     */
    private String priRecircCount;
    private String containerId;
    private String airRestricted;

    private String hazmatPackage;
    private String hazmatReasonCode;
    private String intendedDeliveryNetwork;
    private String candidateMatchEvaluationCode;

    /**
     * This field and the four below it are outside the constructor and reach the object only
     * through their setters.
     */
    private String assignedLane;
    private int previousMisload;
    private String previousMisloadChute;
    private String previousMisloadDevice;
    /**
     * currentMisload and previousMisload are separate ints; nothing here copies one into the other
     * or increments either.
     */
    private int currentMisload;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPackageInScanOffload() {
        // Calling equalsIgnoreCase on the literal makes a null status return false instead of
        // throwing. Examples: "Y" or "y" gives true, while "N" or " Y" with a leading space gives
        // false, as the value is not trimmed.
        return "Y".equalsIgnoreCase(this.status);
    }

    public OpenPackage getPackageDetails() {
        return packageDetails;
    }

    /**
     * Replaces the package reference wholesale; the OpenPackage stays shared with whoever passed
     * it in.
     */
    public void setPackageDetails(OpenPackage packageDetails) {
        this.packageDetails = packageDetails;
    }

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

    public String getDstrm() {
        return dstrm;
    }

    public void setDstrm(String dstrm) {
        this.dstrm = dstrm;
    }

    public String getNextLoadPoint() {
        return nextLoadPoint;
    }

    public void setNextLoadPoint(String nextLoadPoint) {
        this.nextLoadPoint = nextLoadPoint;
    }

    public String getDischarge() {
        return discharge;
    }

    public void setDischarge(String discharge) {
        this.discharge = discharge;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getTrailerPrefix() {
        return trailerPrefix;
    }

    public void setTrailerPrefix(String trailerPrefix) {
        this.trailerPrefix = trailerPrefix;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(String sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    public String getManagementCode() {
        return managementCode;
    }

    public void setManagementCode(String managementCode) {
        this.managementCode = managementCode;
    }

    public String getTiIndexValue() {
        return tiIndexValue;
    }

    public void setTiIndexValue(String tiIndexValue) {
        this.tiIndexValue = tiIndexValue;
    }

    public String getChuteType() {
        return chuteType;
    }

    public void setChuteType(String chuteType) {
        this.chuteType = chuteType;
    }

    public String getLane() {
        return lane;
    }

    public void setLane(String lane) {
        this.lane = lane;
    }

    public String getChapsDivertCode() {
        return chapsDivertCode;
    }

    public void setChapsDivertCode(String chapsDivertCode) {
        this.chapsDivertCode = chapsDivertCode;
    }

    public String getScanningApp() {
        return scanningApp;
    }

    public void setScanningApp(String scanningApp) {
        this.scanningApp = scanningApp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPriRecircCount() {
        return priRecircCount;
    }

    public void setPriRecircCount(String priRecircCount) {
        this.priRecircCount = priRecircCount;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getAirRestricted() {
        return airRestricted;
    }

    public void setAirRestricted(String airRestricted) {
        this.airRestricted = airRestricted;
    }

    public String getHazmatPackage() {
        return hazmatPackage;
    }

    public void setHazmatPackage(String hazmatPackage) {
        this.hazmatPackage = hazmatPackage;
    }

    public String getHazmatReasonCode() {
        return hazmatReasonCode;
    }

    public void setHazmatReasonCode(String hazmatReasonCode) {
        this.hazmatReasonCode = hazmatReasonCode;
    }

    public String getIntendedDeliveryNetwork() {
        return intendedDeliveryNetwork;
    }

    public void setIntendedDeliveryNetwork(String intendedDeliveryNetwork) {
        this.intendedDeliveryNetwork = intendedDeliveryNetwork;
    }

    public String getCandidateMatchEvaluationCode() {
        return candidateMatchEvaluationCode;
    }

    public void setCandidateMatchEvaluationCode(String candidateMatchEvaluationCode) {
        this.candidateMatchEvaluationCode = candidateMatchEvaluationCode;
    }

    public String getAssignedLane() {
        return assignedLane;
    }

    public void setAssignedLane(String assignedLane) {
        this.assignedLane = assignedLane;
    }

    public int getPreviousMisload() {
        return previousMisload;
    }

    public void setPreviousMisload(int previousMisload) {
        this.previousMisload = previousMisload;
    }

    public String getPreviousMisloadChute() {
        return previousMisloadChute;
    }

    public void setPreviousMisloadChute(String previousMisloadChute) {
        this.previousMisloadChute = previousMisloadChute;
    }

    public String getPreviousMisloadDevice() {
        return previousMisloadDevice;
    }

    public void setPreviousMisloadDevice(String previousMisloadDevice) {
        this.previousMisloadDevice = previousMisloadDevice;
    }

    public int getCurrentMisload() {
        return currentMisload;
    }

    public void setCurrentMisload(int currentMisload) {
        this.currentMisload = currentMisload;
    }
}
