/*
 * Pairs a barcode length with a start sequence, optionally with a site id, all stored exactly as
 * given through the constructors or setters.
 */
package com.peldavan.ground.sort.model;

public class ValidLabelData {
    private String siteId;
    private int barcodeLength;
    private String startSequence;

    /**
     * Leaves barcodeLength at 0 and siteId and startSequence null.
     */
    public ValidLabelData() {
    }

    /**
     * siteId stays null with this constructor.
     */
    public ValidLabelData(int barcodeLength, String startSequence) {
        this.barcodeLength = barcodeLength;
        this.startSequence = startSequence;
    }

    public ValidLabelData(String siteId, int barcodeLength, String startSequence) {
        this.siteId = siteId;
        this.barcodeLength = barcodeLength;
        this.startSequence = startSequence;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getBarcodeLength() {
        return barcodeLength;
    }

    /**
     * Accepts any int, zero and negative values included; nothing here compares it with the length
     * of startSequence.
     */
    public void setBarcodeLength(int barcodeLength) {
        this.barcodeLength = barcodeLength;
    }

    public String getStartSequence() {
        return startSequence;
    }

    public void setStartSequence(String startSequence) {
        this.startSequence = startSequence;
    }
}
