/*
 * Holds a site id with two shipper numbers, all Strings stored as given through the constructors
 * or setters.
 */
package com.peldavan.ground.sort.model;

public class UccShipper {
    private String siteId;
    private String uccShipperNumber;
    private String fxgShipperNumber;

    /**
     * Leaves all three fields null.
     */
    public UccShipper() {

    }

    /**
     * siteId stays null with this constructor, so a record built here needs setSiteId before it
     * carries a site.
     */
    public UccShipper(String uccShipperNumber, String fxgShipperNumber) {
        this.uccShipperNumber = uccShipperNumber;
        this.fxgShipperNumber = fxgShipperNumber;
    }

    public UccShipper(String siteId, String uccShipperNumber, String fxgShipperNumber) {
        this.siteId = siteId;
        this.uccShipperNumber = uccShipperNumber;
        this.fxgShipperNumber = fxgShipperNumber;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUccShipperNumber() {
        return uccShipperNumber;
    }

    public void setUccShipperNumber(String uccShipperNumber) {
        this.uccShipperNumber = uccShipperNumber;
    }

    public String getFxgShipperNumber() {
        return fxgShipperNumber;
    }

    public void setFxgShipperNumber(String fxgShipperNumber) {
        this.fxgShipperNumber = fxgShipperNumber;
    }

}
