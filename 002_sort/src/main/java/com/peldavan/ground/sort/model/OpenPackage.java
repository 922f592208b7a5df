package com.peldavan.ground.sort.model;

/**
 * Mutable sort record for one package, held mostly as raw strings. It has no locking. clone()
 * builds a new instance through the full constructor, so only the fields that constructor accepts
 * are carried into a copy.
 */
public class OpenPackage implements Cloneable {

    private String           track1;
    private String           track2;
    private String           essd;
    private String           esst;
    private String           opfDate;
    private String           dstrmGnd;
    private String           laneGnd;
    private String           dstrmRes;
    private String           laneRes;
    private String           dstrmX;
    private String           laneX;
    private String           dstrmY;
    private String           laneY;
    private String           dstrmZ;
    private String           laneZ;
    /**
     * A whole number that stays 0 when an instance comes from the no-arg constructor.
     */
    private int              weight;
    private String           zipCode;
    private String           svcCode;
    private String           svcType;
    private String           mktType;
    private String           sortTimeExp;
    private String           destHubFlag;
    private String           scheduledDeliveryDate;
    private String           swakDate;
    private String           swakTime;
    private String           swakStation;
    private String           swakTerm;
    private String           swakControl;
    private String           validCodX;
    private String           validCodY;
    private String           countryCode;
    private String           carrier;
    private String           shipperNum;
    private int              nOfX;
    private String           shipmentId;
    private String           sortStatus;
    private String           origTerm;
    private String           dstrmAlt;
    private String           daysLate;
    private String           pickupDate;
    private String           picsPdFlag;
    private String           videoCode;
    private String           recipientId;
    private String           internationalFlag;
    private String           exceptionCode;
    private String           delconFlag;
    private String           hazmatFlag;
    private String           go_nogo_Flag;
    private String           hazmatCom1;
    private String           hazmatCom2;
    private String           hazmatCom3;
    private String           powderType;
    private String           alcoholCode;
    private String           deleteFlag;
    private String           state;
    private String           stopId;
    private String           track3;
    private String           trackId;
    private String           deliveryNetworkCode;
    private String           facilityNumber;
    private String           barcode;
    /**
     * New instances start as NOT_ON_FILE, so isNotOnFile() is true until a status is set.
     */
    private OpfStatus        packageStatus       = OpfStatus.NOT_ON_FILE;
    private boolean          international;
    private Dimensions       dimensions;
    private String           stopIdType;
    private String           vintageId;
    private String           dynamicDivertEligibleFlag;
    /**
     * Unlike the other fields this one is package-private, so classes in this package can reach it
     * without the setter. clone() does not carry it.
     */
    InternationalPackage     internationalPackage;

    /**
     * Leaves every reference field null, both ints at 0, international false and the status
     * NOT_ON_FILE.
     */
    public OpenPackage() {
    }

    /**
     * Purely positional and nearly all String, so two swapped arguments still compile. clone()
     * depends on this exact order. esst, swakTime, international, the internationalFlag string,
     * packageStatus and internationalPackage are not parameters and keep their defaults.
     */
    public OpenPackage(final String track1, final String track2, final String essd, final String opfDate,
            final String dstrmGnd, final String laneGnd, final String dstrmRes, final String laneRes,
            final String dstrmX, final String laneX, final String dstrmY, final String laneY, final String dstrmZ,
            final String laneZ, final int weight, final String zipCode, final String svcCode, final String svcType,
            final String mktType, final String sortTimeExp, final String destHubFlag,
            final String scheduledDeliveryDate, final String swakDate, final String swakStation,
            final String swakTerm, final String swakControl, final String validCodX, final String validCodY,
            final String countryCode, final String carrier, final String shipperNum, final int nOfX,
            final String shipmentId, final String sortStatus, final String origTerm, final String dstrmAlt,
            final String daysLate, final String pickupDate, final String picsPdFlag, final String videoCode,
            final String recipientId, final String exceptionCode, final String delconFlag,
            final String hazmatFlag, final String go_nogo_Flag, final String hazmatCom1, final String hazmatCom2,
            final String hazmatCom3, final String powderType, final String alcoholCode, final String state,
            final String stopId, final String track3, final String trackId, final String facilityNumber,
            final String barcode, final Dimensions dimensions, final String deliveryNetworkCode,
            final String deleteFlag, final String stopIdType, final String vintageId,
            final String dynamicDivertEligibleFlag) {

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
        this.track3 = track3;
        this.trackId = trackId;
        this.facilityNumber = facilityNumber;
        this.barcode = barcode;
        this.dimensions = dimensions;
        this.deliveryNetworkCode = deliveryNetworkCode;
        this.deleteFlag = deleteFlag;
        this.stopIdType = stopIdType;
        this.vintageId = vintageId;
        this.dynamicDivertEligibleFlag = dynamicDivertEligibleFlag;
    }

    public String getTrack1() {
        return track1;
    }

    public void setTrack1(final String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(final String track2) {
        this.track2 = track2;
    }

    public String getEssd() {
        return essd;
    }

    public void setEssd(final String essd) {
        this.essd = essd;
    }

    public String getEsst() {
        return esst;
    }

    public void setEsst(final String esst) {
        this.esst = esst;
    }

    public String getOpfDate() {
        return this.opfDate;
    }

    public void setOpfDate(final String opfDate) {
        this.opfDate = opfDate;
    }

    public String getDstrmGnd() {
        return dstrmGnd;
    }

    public void setDstrmGnd(final String dstrmGnd) {
        this.dstrmGnd = dstrmGnd;
    }

    public String getLaneGnd() {
        return laneGnd;
    }

    public void setLaneGnd(final String laneGnd) {
        this.laneGnd = laneGnd;
    }

    public String getDstrmRes() {
        return dstrmRes;
    }

    public void setDstrmRes(final String dstrmRes) {
        this.dstrmRes = dstrmRes;
    }

    public String getLaneRes() {
        return laneRes;
    }

    public void setLaneRes(final String laneRes) {
        this.laneRes = laneRes;
    }

    public String getDstrmX() {
        return dstrmX;
    }

    public void setDstrmX(final String dstrmX) {
        this.dstrmX = dstrmX;
    }

    public String getLaneX() {
        return laneX;
    }

    public void setLaneX(final String laneX) {
        this.laneX = laneX;
    }

    public String getDstrmY() {
        return dstrmY;
    }

    public void setDstrmY(final String dstrmY) {
        this.dstrmY = dstrmY;
    }

    public String getLaneY() {
        return laneY;
    }

    public void setLaneY(final String laneY) {
        this.laneY = laneY;
    }

    public String getDstrmZ() {
        return dstrmZ;
    }

    public void setDstrmZ(final String dstrmZ) {
        this.dstrmZ = dstrmZ;
    }

    public String getLaneZ() {
        return laneZ;
    }

    public void setLaneZ(final String laneZ) {
        this.laneZ = laneZ;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(final int weight) {
        this.weight = weight;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(final String svcCode) {
        this.svcCode = svcCode;
    }

    public String getSvcType() {
        return svcType;
    }

    public void setSvcType(final String svcType) {
        this.svcType = svcType;
    }

    public String getMktType() {
        return mktType;
    }

    public void setMktType(final String mktType) {
        this.mktType = mktType;
    }

    public String getSortTimeExp() {
        return sortTimeExp;
    }

    public void setSortTimeExp(final String sortTimeExp) {
        this.sortTimeExp = sortTimeExp;
    }

    public String getDestHubFlag() {
        return destHubFlag;
    }

    public void setDestHubFlag(final String destHubFlag) {
        this.destHubFlag = destHubFlag;
    }

    public String getScheduledDeliveryDate() {
        return scheduledDeliveryDate;
    }

    public void setScheduledDeliveryDate(final String scheduledDeliveryDate) {
        this.scheduledDeliveryDate = scheduledDeliveryDate;
    }

    public String getSwakDate() {
        return swakDate;
    }

    public void setSwakDate(final String swakDate) {
        this.swakDate = swakDate;
    }

    public String getSwakTime() {
        return swakTime;
    }

    public void setSwakTime(final String swakTime) {
        this.swakTime = swakTime;
    }

    public String getSwakStation() {
        return swakStation;
    }

    public void setSwakStation(final String swakStation) {
        this.swakStation = swakStation;
    }

    public String getSwakTerm() {
        return swakTerm;
    }

    public void setSwakTerm(final String swakTerm) {
        this.swakTerm = swakTerm;
    }

    public String getSwakControl() {
        return swakControl;
    }

    public void setSwakControl(final String swakControl) {
        this.swakControl = swakControl;
    }

    public String getValidCodX() {
        return validCodX;
    }

    public void setValidCodX(final String validCodX) {
        this.validCodX = validCodX;
    }

    public String getValidCodY() {
        return validCodY;
    }

    public void setValidCodY(final String validCodY) {
        this.validCodY = validCodY;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(final String carrier) {
        this.carrier = carrier;
    }

    public String getShipperNum() {
        return shipperNum;
    }

    public void setShipperNum(final String shipperNum) {
        this.shipperNum = shipperNum;
    }

    /**
     * With a lowercase n after get and set, bean introspection names this property nOfX.
     */
    public int getnOfX() {
        return nOfX;
    }

    public void setnOfX(final int nOfX) {
        this.nOfX = nOfX;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(final String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(final String sortStatus) {
        this.sortStatus = sortStatus;
    }

    public String getOrigTerm() {
        return origTerm;
    }

    public void setOrigTerm(final String origTerm) {
        this.origTerm = origTerm;
    }

    public String getDstrmAlt() {
        return dstrmAlt;
    }

    public void setDstrmAlt(final String dstrmAlt) {
        this.dstrmAlt = dstrmAlt;
    }

    public String getDaysLate() {
        return daysLate;
    }

    public void setDaysLate(final String daysLate) {
        this.daysLate = daysLate;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(final String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPicsPdFlag() {
        return picsPdFlag;
    }

    public void setPicsPdFlag(final String picsPdFlag) {
        this.picsPdFlag = picsPdFlag;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(final String videoCode) {
        this.videoCode = videoCode;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(final String recipientId) {
        this.recipientId = recipientId;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(final String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getDelconFlag() {
        return delconFlag;
    }

    public void setDelconFlag(final String delconFlag) {
        this.delconFlag = delconFlag;
    }

    public String getHazmatFlag() {
        return hazmatFlag;
    }

    public void setHazmatFlag(final String hazmatFlag) {
        this.hazmatFlag = hazmatFlag;
    }

    public String getGo_nogo_Flag() {
        return go_nogo_Flag;
    }

    public void setGo_nogo_Flag(final String go_nogo_Flag) {
        this.go_nogo_Flag = go_nogo_Flag;
    }

    public String getHazmatCom1() {
        return hazmatCom1;
    }

    public void setHazmatCom1(final String hazmatCom1) {
        this.hazmatCom1 = hazmatCom1;
    }

    public String getHazmatCom2() {
        return hazmatCom2;
    }

    public void setHazmatCom2(final String hazmatCom2) {
        this.hazmatCom2 = hazmatCom2;
    }

    public String getHazmatCom3() {
        return hazmatCom3;
    }

    public void setHazmatCom3(final String hazmatCom3) {
        this.hazmatCom3 = hazmatCom3;
    }

    public String getPowderType() {
        return powderType;
    }

    public void setPowderType(final String powderType) {
        this.powderType = powderType;
    }

    public String getAlcoholCode() {
        return alcoholCode;
    }

    public void setAlcoholCode(final String alcoholCode) {
        this.alcoholCode = alcoholCode;
    }

    public String getState() {
        return state;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public String getStopId() {
        return stopId;
    }

    public void setStopId(final String stopId) {
        this.stopId = stopId;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(final String track3) {
        this.track3 = track3;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(final String trackId) {
        this.trackId = trackId;
    }

    public String getFacilityNumber() {
        return facilityNumber;
    }

    public void setFacilityNumber(final String facilityNumber) {
        this.facilityNumber = facilityNumber;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public void setDimensions(final Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(final String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getStopIdType() {
        return stopIdType;
    }

    public void setStopIdType(final String stopIdType) {
        this.stopIdType = stopIdType;
    }

    public String getVintageId() {
        return vintageId;
    }

    public void setVintageId(final String vintageId) {
        this.vintageId = vintageId;
    }

    /**
     * The accessor names differ from the field name, so bean-style mapping sees this property as
     * dynamicDivertEligibilityFlag.
     */
    public String getDynamicDivertEligibilityFlag() {
        return dynamicDivertEligibleFlag;
    }

    public void setDynamicDivertEligibilityFlag(final String eligibilityFlag) {
        dynamicDivertEligibleFlag = eligibilityFlag;
    }

    /**
     * Prints only the barcode and the three track values. Unset values appear as the text null,
     * for example barcode=[123],track1=[null],track2=[null],track3=[null].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("barcode=[");
        sb.append(barcode);
        sb.append("]");

        sb.append(",track1=[");
        sb.append(track1);
        sb.append("]");

        sb.append(",track2=[");
        sb.append(track2);
        sb.append("]");

        sb.append(",track3=[");
        sb.append(track3);
        sb.append("]");

        return sb.toString();
    }

    /**
     * Does not call super.clone(), so CloneNotSupportedException is never raised here, although
     * callers still have to handle it. The copy shares the same Dimensions object. Fields the
     * constructor does not take come back at their defaults: esst and swakTime are null, the
     * status is NOT_ON_FILE, international is false and internationalPackage is null.
     */
    @Override
    public OpenPackage clone() throws CloneNotSupportedException {
        return new OpenPackage(track1, track2, essd, opfDate, dstrmGnd, laneGnd, dstrmRes, laneRes, dstrmX, laneX,
                dstrmY, laneY, dstrmZ, laneZ, weight, zipCode, svcCode, svcType, mktType, sortTimeExp, destHubFlag,
                scheduledDeliveryDate, swakDate, swakStation, swakTerm, swakControl, validCodX, validCodY,
                countryCode, carrier, shipperNum, nOfX, shipmentId, sortStatus, origTerm, dstrmAlt, daysLate,
                pickupDate, picsPdFlag, videoCode, recipientId, exceptionCode, delconFlag, hazmatFlag, go_nogo_Flag,
                hazmatCom1, hazmatCom2, hazmatCom3, powderType, alcoholCode, state, stopId, track3, trackId,
                facilityNumber, barcode, dimensions, deliveryNetworkCode, deleteFlag, stopIdType, vintageId,
                dynamicDivertEligibleFlag);
    }

    public String getDeliveryNetworkCode() {
        return deliveryNetworkCode;
    }

    public void setDeliveryNetworkCode(final String deliveryNetworkCode) {
        this.deliveryNetworkCode = deliveryNetworkCode;
    }

    public OpfStatus getPackageStatus() {
        return packageStatus;
    }

    /**
     * With null, or with any status other than ON_FILE or NOT_ON_FILE, both isOnFile() and
     * isNotOnFile() return false.
     */
    public void setPackageStatus(final OpfStatus packageStatus) {
        this.packageStatus = packageStatus;
    }

    /**
     * Calling equals on the constant keeps a null status from throwing.
     */
    public boolean isNotOnFile() {
        return OpfStatus.NOT_ON_FILE.equals(packageStatus);
    }

    public boolean isOnFile() {
        return OpfStatus.ON_FILE.equals(packageStatus);
    }

    /**
     * Only checks that dimensions were set. The values inside are not inspected.
     */
    public boolean hasValidDimensions() {
        return dimensions != null;
    }

    public boolean isInternational() {
        return international;
    }

    /**
     * Always Y or N, derived from the boolean international and never null. The string given to
     * setInternationalFlag is not read here.
     */
    public String getInternationalFlag() {
        return (international) ? "Y" : "N";
    }

    public void setInternational(final boolean international) {
        this.international = international;
    }

    public InternationalPackage getInternationalPackage() {
        return internationalPackage;
    }
    
    public void setInternationalPackage(final InternationalPackage internationalPackage) {
        this.internationalPackage = internationalPackage;
    }

    public void setInternationalFlag(final String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }
}
