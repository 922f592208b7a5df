/*
 * Holds the outcome of a barcode scan lookup as a mutable bean: identifiers, machine status, the
 * chute assignment, scan rate, a validity flag and device feedback settings. Every field except
 * outMessages carries @JsonIgnore, which Jackson applies to the whole property, so JSON output
 * holds only outMessages while callers still read the rest through getters.
 */
package com.peldavan.ground.sort.service.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.peldavan.ground.sort.model.ChuteAssignment;

public class LookupScanResponse {

    @JsonIgnore
    private String barcodeId;
    @JsonIgnore
    private String machineStatus;
    @JsonIgnore
    private ChuteAssignment chuteAssignment;
    /**
     * The only serialized property, exposed under the name "outMessages" through its getter and
     * setter.
     */
    private String outMessages;
    @JsonIgnore
    private double scanRate;
    @JsonIgnore
    private boolean validSortFlag;
    @JsonIgnore
    private int vibrateCount;
    @JsonIgnore
    private int beepCount;
    @JsonIgnore
    private String visualFeedbackColor;

    /**
     * Lets Jackson build an empty instance and fill it through setters when reading JSON.
     */
    public LookupScanResponse() {
    }

    /**
     * Arguments are positional, and vibrateCount and beepCount are both ints, so swapping them
     * compiles silently; the singular outMessage parameter fills outMessages.
     */
    public LookupScanResponse(String barcodeId, String machineStatus, ChuteAssignment chuteAssignment, String outMessage,
                              double scanRate, boolean validSortFlag, int vibrateCount, int beepCount, String visualFeedbackColor) {
        this.barcodeId = barcodeId;
        this.machineStatus = machineStatus;
        this.chuteAssignment = chuteAssignment;
        this.outMessages = outMessage;
        this.scanRate = scanRate;
        this.validSortFlag = validSortFlag;
        this.vibrateCount = vibrateCount;
        this.beepCount = beepCount;
        this.visualFeedbackColor = visualFeedbackColor;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public String getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(String machineStatus) {
        this.machineStatus = machineStatus;
    }

    public ChuteAssignment getChuteAssignment() {
        return chuteAssignment;
    }

    /**
     * Plain setter that replaces the held assignment reference.
     */
    public void setChuteAssignment(ChuteAssignment chute) {
        this.chuteAssignment = chute;
    }

    public double getScanRate() {
        return scanRate;
    }

    public void setScanRate(double scanRate) {
        this.scanRate = scanRate;
    }

    public boolean isValidSortFlag() {
        return validSortFlag;
    }

    public void setValidSortFlag(boolean validSortFlag) {
        this.validSortFlag = validSortFlag;
    }

    public int getVibrateCount() {
        return vibrateCount;
    }

    public void setVibrateCount(int vibrateCount) {
        this.vibrateCount = vibrateCount;
    }

    public int getBeepCount() {
        return beepCount;
    }

    public void setBeepCount(int beepCount) {
        this.beepCount = beepCount;
    }

    public String getVisualFeedbackColor() {
        return visualFeedbackColor;
    }

    public void setVisualFeedbackColor(String visualFeedbackColor) {
        this.visualFeedbackColor = visualFeedbackColor;
    }

    /**
     * Jackson reads this accessor when writing the single JSON property.
     */
    public String getOutMessages() {
        return outMessages;
    }

    public void setOutMessages(String outMessages) {
        this.outMessages = outMessages;
    }
}
