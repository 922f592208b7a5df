/*
 * Holds one mutable record of String, Date and int fields, filled either all at once through the
 * long constructor or one field at a time through the setters, and read back through matching
 * getters. No method validates or transforms a value; each setter stores exactly what it receives,
 * null included. clone() rebuilds a record by feeding every field back into that constructor and
 * then copying the two fields the constructor does not take, so the parameter list and clone()
 * have to change together.
 */
package com.peldavan.ground.sort.model;

import java.util.Date;

/**
 * Implements Cloneable but overrides clone() as a public method returning OpfUpdate, so callers
 * get a typed copy without a cast.
 */
public class OpfUpdate implements Cloneable {
    /**
     * status has no constructor parameter and is set only through setStatus; clone() copies it.
     */
    private String     status;
    private String     track1;
    private String     track2;
    /**
     * Date fields are held by reference: the constructor, setters and getters pass the same Date
     * object in and out, so mutating a Date that was passed in or returned also changes this
     * record and every clone that shares it.
     */
    private Date       essd;
    private Date       opfDate;
    private String     dstrmGnd;
    private String     laneGnd;
    private String     dstrmRes;
    private String     laneRes;
    private String     dstrmX;
    private String     laneX;
    private String     dstrmY;
    private String     laneY;
    private String     dstrmZ;
    private String     laneZ;
    /**
     * As primitives, weight, countryCode and nOfX read 0 after the no-argument constructor, so a
     * stored 0 cannot be told apart from a value that was never set.
     */
    private int        weight;
    private String     zipCode;
    private String     svcCode;
    private String     svcType;
    private String     mktType;
    private String     sortTimeExp;
    /**
     * Flag fields such as this one are Strings; nothing here restricts them to a fixed set of
     * values, so callers compare the text themselves.
     */
    private String     destHubFlag;
    private Date       scheduledDeliveryDate;
    private Date       swakDate;
    private String     swakStation;
    private String     swakTerm;
    private String     swakControl;
    private String     validCodX;
    private String     validCodY;
    /**
     * Unlike the String code fields, countryCode is an int, so a textual value must be parsed
     * before it is stored, and any leading zeros in that text are lost.
     */
    private int        countryCode;
    private String     carrier;
    private String     shipperNum;
    private int        nOfX;
    private String     shipmentId;
    /**
     * sortStatus is a separate field from status: the constructor sets this one, while status is
     * set only by setStatus.
     */
    private String     sortStatus;
    private String     origTerm;
    private String     dstrmAlt;
    /**
     * daysLate is text, not a number; any arithmetic on it needs the caller to parse it and to
     * handle null or non-numeric content.
     */
    private String     daysLate;
    private Date       pickupDate;
    private String     picsPdFlag;
    private String     videoCode;
    private String     recipientId;
    private String     exceptionCode;
    private String     delconFlag;
    private String     hazmatFlag;
    /**
     * The accessors keep the underscores, as getGo_nogo_Flag and setGo_nogo_Flag, so code that
     * finds them by name must use that exact spelling.
     */
    private String     go_nogo_Flag;
    /**
     * The three hazmatCom fields are independent Strings; nothing ties them to hazmatFlag, so any
     * of them can be set while hazmatFlag is null, or the other way round.
     */
    private String     hazmatCom1;
    private String     hazmatCom2;
    private String     hazmatCom3;
    private String     powderType;
    private String     alcoholCode;
    /**
     * deleteFlag, like status, is not a constructor parameter; clone() copies it.
     */
    private String     deleteFlag;
    private String     state;
    private String     stopId;
    private String     stopIdType;
    private String     vintage;
    private String     dynMatchDivertEligibleFlg;
    private String     track3;
    /**
     * trackId is separate from track1, track2 and track3 and, unlike them, does not appear in
     * toString().
     */
    private String     trackId;
    /**
     * deliveryNetworkCode sits here among the fields but is the constructor's last parameter,
     * after facilityNumber and barcode; all of these are Strings, so passing them in field order
     * compiles and silently puts values into the wrong fields.
     */
    private String     deliveryNetworkCode;
    private String     facilityNumber;
    private String     barcode;

    /**
     * Leaves every reference field null and every int field 0; records built this way are filled
     * through the setters.
     */
    public OpfUpdate() {

    }

    /**
     * Takes every field except status and deleteFlag, which stay null until their setters run.
     * Most adjacent parameters are Strings, so the compiler cannot catch two of them swapped, and
     * clone() depends on this exact order.
     */
    public OpfUpdate(String track1, String track2, Date essd, Date opfDate, String dstrmGnd, String laneGnd,
            String dstrmRes, String laneRes, String dstrmX, String laneX, String dstrmY, String laneY, String dstrmZ,
            String laneZ, int weight, String zipCode, String svcCode, String svcType, String mktType,
            String sortTimeExp, String destHubFlag, Date scheduledDeliveryDate, Date swakDate, String swakStation,
            String swakTerm, String swakControl, String validCodX, String validCodY, int countryCode, String carrier,
            String shipperNum, int nOfX, String shipmentId, String sortStatus, String origTerm, String dstrmAlt,
            String daysLate, Date pickupDate, String picsPdFlag, String videoCode, String recipientId,
            String exceptionCode, String delconFlag, String hazmatFlag, String go_nogo_Flag, String hazmatCom1,
            String hazmatCom2, String hazmatCom3, String powderType, String alcoholCode, String state, String stopId,
            String stopIdType, String vintage, String dynMatchDivertEligibleFlg, String track3, String trackId,
            String facilityNumber, String barcode, String deliveryNetworkCode) {

        this.track1 = track1;
        this.track2 = track2;
        this.essd = essd;
        this.opfDate = opfDate;
        this.dstrmGnd = dstrmGnd;
        this.laneGnd = laneGnd;
        this.dstrmRes = dstrmRes;
        this.laneRes = laneRes;
        this.dstrmX = dstrmX;
        this.laneX = laneX;
        this.dstrmY = dstrmY;
        this.laneY = laneY;
        this.dstrmZ = dstrmZ;
        this.laneZ = laneZ;
        this.weight = weight;
        this.zipCode = zipCode;
        this.svcCode = svcCode;
        this.svcType = svcType;
        this.mktType = mktType;
        this.sortTimeExp = sortTimeExp;
        this.destHubFlag = destHubFlag;
        this.scheduledDeliveryDate = scheduledDeliveryDate;
        this.swakDate = swakDate;
        this.swakStation = swakStation;
        this.swakTerm = swakTerm;
        this.swakControl = swakControl;
        this.validCodX = validCodX;
        this.validCodY = validCodY;
        this.countryCode = countryCode;
        this.carrier = carrier;
        this.shipperNum = shipperNum;
        this.nOfX = nOfX;
        this.shipmentId = shipmentId;
        this.sortStatus = sortStatus;
        this.origTerm = origTerm;
        this.dstrmAlt = dstrmAlt;
        this.daysLate = daysLate;
        this.pickupDate = pickupDate;
        this.picsPdFlag = picsPdFlag;
        this.videoCode = videoCode;
        this.recipientId = recipientId;
        this.exceptionCode = exceptionCode;
        this.delconFlag = delconFlag;
        this.hazmatFlag = hazmatFlag;
        this.go_nogo_Flag = go_nogo_Flag;
        this.hazmatCom1 = hazmatCom1;
        this.hazmatCom2 = hazmatCom2;
        this.hazmatCom3 = hazmatCom3;
        this.powderType = powderType;
        this.alcoholCode = alcoholCode;
        this.state = state;
        this.stopId = stopId;
        this.stopIdType = stopIdType;
        this.vintage = vintage;
        this.dynMatchDivertEligibleFlg = dynMatchDivertEligibleFlg;
        this.track3 = track3;
        this.trackId = trackId;
        this.facilityNumber = facilityNumber;
        this.barcode = barcode;
        this.deliveryNetworkCode = deliveryNetworkCode;
    }

    public String getTrack1() {
        return track1;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Changing status after a clone affects only the record it is called on; the copy holds its
     * own field, even though both start with the same String.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * track1 to track3 and barcode are the values toString() shows, so setting them is what
     * changes a record's printed form.
     */
    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public Date getEssd() {
        return essd;
    }

    /**
     * Replacing a Date through a setter, unlike mutating it, affects only this record: a clone
     * keeps pointing at the old object.
     */
    public void setEssd(Date essd) {
        this.essd = essd;
    }

    public Date getOpfDate() {
        return opfDate;
    }

    public void setOpfDate(Date opfDate) {
        this.opfDate = opfDate;
    }

    public String getDstrmGnd() {
        return dstrmGnd;
    }

    public void setDstrmGnd(String dstrmGnd) {
        this.dstrmGnd = dstrmGnd;
    }

    public String getLaneGnd() {
        return laneGnd;
    }

    public void setLaneGnd(String laneGnd) {
        this.laneGnd = laneGnd;
    }

    public String getDstrmRes() {
        return dstrmRes;
    }

    public void setDstrmRes(String dstrmRes) {
        this.dstrmRes = dstrmRes;
    }

    public String getLaneRes() {
        return laneRes;
    }

    public void setLaneRes(String laneRes) {
        this.laneRes = laneRes;
    }

    public String getDstrmX() {
        return dstrmX;
    }

    public void setDstrmX(String dstrmX) {
        this.dstrmX = dstrmX;
    }

    public String getLaneX() {
        return laneX;
    }

    public void setLaneX(String laneX) {
        this.laneX = laneX;
    }

    public String getDstrmY() {
        return dstrmY;
    }

    public void setDstrmY(String dstrmY) {
        this.dstrmY = dstrmY;
    }

    public String getLaneY() {
        return laneY;
    }

    public void setLaneY(String laneY) {
        this.laneY = laneY;
    }

    public String getDstrmZ() {
        return dstrmZ;
    }

    public void setDstrmZ(String dstrmZ) {
        this.dstrmZ = dstrmZ;
    }

    public String getLaneZ() {
        return laneZ;
    }

    public void setLaneZ(String laneZ) {
        this.laneZ = laneZ;
    }

    /**
     * Returns the int exactly as stored; neither this getter nor setWeight checks a range, so
     * negative values are kept.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public String getSvcType() {
        return svcType;
    }

    public void setSvcType(String svcType) {
        this.svcType = svcType;
    }

    public String getMktType() {
        return mktType;
    }

    public void setMktType(String mktType) {
        this.mktType = mktType;
    }

    public String getSortTimeExp() {
        return sortTimeExp;
    }

    public void setSortTimeExp(String sortTimeExp) {
        this.sortTimeExp = sortTimeExp;
    }

    public String getDestHubFlag() {
        return destHubFlag;
    }

    public void setDestHubFlag(String destHubFlag) {
        this.destHubFlag = destHubFlag;
    }

    public Date getScheduledDeliveryDate() {
        return scheduledDeliveryDate;
    }

    public void setScheduledDeliveryDate(Date scheduledDeliveryDate) {
        this.scheduledDeliveryDate = scheduledDeliveryDate;
    }

    public Date getSwakDate() {
        return swakDate;
    }

    public void setSwakDate(Date swakDate) {
        this.swakDate = swakDate;
    }

    public String getSwakStation() {
        return swakStation;
    }

    public void setSwakStation(String swakStation) {
        this.swakStation = swakStation;
    }

    public String getSwakTerm() {
        return swakTerm;
    }

    public void setSwakTerm(String swakTerm) {
        this.swakTerm = swakTerm;
    }

    public String getSwakControl() {
        return swakControl;
    }

    public void setSwakControl(String swakControl) {
        this.swakControl = swakControl;
    }

    public String getValidCodX() {
        return validCodX;
    }

    public void setValidCodX(String validCodX) {
        this.validCodX = validCodX;
    }

    public String getValidCodY() {
        return validCodY;
    }

    public void setValidCodY(String validCodY) {
        this.validCodY = validCodY;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getShipperNum() {
        return shipperNum;
    }

    public void setShipperNum(String shipperNum) {
        this.shipperNum = shipperNum;
    }

    /**
     * The names keep the field's lower-case first letter after get and set, so callers must use
     * getnOfX and setnOfX exactly as spelled.
     */
    public int getnOfX() {
        return nOfX;
    }

    public void setnOfX(int nOfX) {
        this.nOfX = nOfX;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(String sortStatus) {
        this.sortStatus = sortStatus;
    }

    public String getOrigTerm() {
        return origTerm;
    }

    public void setOrigTerm(String origTerm) {
        this.origTerm = origTerm;
    }

    public String getDstrmAlt() {
        return dstrmAlt;
    }

    public void setDstrmAlt(String dstrmAlt) {
        this.dstrmAlt = dstrmAlt;
    }

    public String getDaysLate() {
        return daysLate;
    }

    public void setDaysLate(String daysLate) {
        this.daysLate = daysLate;
    }

    public Date getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(Date pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPicsPdFlag() {
        return picsPdFlag;
    }

    public void setPicsPdFlag(String picsPdFlag) {
        this.picsPdFlag = picsPdFlag;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getDelconFlag() {
        return delconFlag;
    }

    public void setDelconFlag(String delconFlag) {
        this.delconFlag = delconFlag;
    }

    public String getHazmatFlag() {
        return hazmatFlag;
    }

    public void setHazmatFlag(String hazmatFlag) {
        this.hazmatFlag = hazmatFlag;
    }

    public String getGo_nogo_Flag() {
        return go_nogo_Flag;
    }

    public void setGo_nogo_Flag(String go_nogo_Flag) {
        this.go_nogo_Flag = go_nogo_Flag;
    }

    public String getHazmatCom1() {
        return hazmatCom1;
    }

    public void setHazmatCom1(String hazmatCom1) {
        this.hazmatCom1 = hazmatCom1;
    }

    public String getHazmatCom2() {
        return hazmatCom2;
    }

    public void setHazmatCom2(String hazmatCom2) {
        this.hazmatCom2 = hazmatCom2;
    }

    public String getHazmatCom3() {
        return hazmatCom3;
    }

    public void setHazmatCom3(String hazmatCom3) {
        this.hazmatCom3 = hazmatCom3;
    }

    public String getPowderType() {
        return powderType;
    }

    public void setPowderType(String powderType) {
        this.powderType = powderType;
    }

    public String getAlcoholCode() {
        return alcoholCode;
    }

    public void setAlcoholCode(String alcoholCode) {
        this.alcoholCode = alcoholCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStopId() {
        return stopId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public String getStopIdType() {
        return stopIdType;
    }

    public void setStopIdType(String stopIdType) {
        this.stopIdType = stopIdType;
    }

    public String getVintage() {
        return vintage;
    }

    public void setVintage(String vintage) {
        this.vintage = vintage;
    }

    public String getDynMatchDivertEligibleFlg() {
        return dynMatchDivertEligibleFlg;
    }

    public void setDynMatchDivertEligibleFlg(String dynMatchDivertEligibleFlg) {
        this.dynMatchDivertEligibleFlg = dynMatchDivertEligibleFlg;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getFacilityNumber() {
        return facilityNumber;
    }

    public void setFacilityNumber(String facilityNumber) {
        this.facilityNumber = facilityNumber;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDeleteFlag() {
        return this.deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * Shows only barcode and the three track fields, each wrapped in square brackets, and prints a
     * null field as null; for example, barcode 123 with only track1 A set gives
     * barcode=[123],track1=[A],track2=[null],track3=[null].
     */
    @Override
    public String toString() {
        return "barcode=[" + this.barcode + "],track1=[" + this.track1 + "],track2=[" + this.track2 + "],track3=["
                + this.track3 + "]";
    }

    /**
     * Builds the copy through the full constructor rather than super.clone(), so the shown code
     * never throws CloneNotSupportedException. Callers must still catch or declare it because of
     * the signature. The copy is shallow: Strings are immutable, but both records share the same
     * Date objects. status and deleteFlag, which the constructor does not take, are set after it.
     */
    @Override
    public OpfUpdate clone() throws CloneNotSupportedException {
        // Arguments follow the constructor's parameter order, which ends trackId, facilityNumber,
        // barcode, deliveryNetworkCode rather than following the field order; a constructor change
        // not mirrored here shifts same-typed values into the wrong fields without a compile
        // error.
        OpfUpdate copy = new OpfUpdate(this.track1, this.track2, this.essd, this.opfDate, this.dstrmGnd, this.laneGnd,
                this.dstrmRes, this.laneRes, this.dstrmX, this.laneX, this.dstrmY, this.laneY, this.dstrmZ, this.laneZ,
                this.weight, this.zipCode, this.svcCode, this.svcType, this.mktType, this.sortTimeExp,
                this.destHubFlag, this.scheduledDeliveryDate, this.swakDate, this.swakStation, this.swakTerm,
                this.swakControl, this.validCodX, this.validCodY, this.countryCode, this.carrier, this.shipperNum,
                this.nOfX, this.shipmentId, this.sortStatus, this.origTerm, this.dstrmAlt, this.daysLate,
                this.pickupDate, this.picsPdFlag, this.videoCode, this.recipientId, this.exceptionCode, this.delconFlag,
                this.hazmatFlag, this.go_nogo_Flag, this.hazmatCom1, this.hazmatCom2, this.hazmatCom3, this.powderType,
                this.alcoholCode, this.state, this.stopId, this.stopIdType, this.vintage,
                this.dynMatchDivertEligibleFlg, this.track3, this.trackId, this.facilityNumber, this.barcode,
                this.deliveryNetworkCode);
        // Direct field assignment is allowed because copy is of the same class; since the setters
        // only assign, this gives the same result as calling them.
        copy.status = this.status;
        copy.deleteFlag = this.deleteFlag;
        return copy;
    }

    /**
     * Although these accessors sit after clone(), the field is still copied there as the
     * constructor's last argument.
     */
    public String getDeliveryNetworkCode() {
        return this.deliveryNetworkCode;
    }

    public void setDeliveryNetworkCode(String deliveryNetworkCode) {
        this.deliveryNetworkCode = deliveryNetworkCode;
    }
}
