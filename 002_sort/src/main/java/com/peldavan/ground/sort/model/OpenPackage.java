/*
 * Holds one package's sort data as a mutable bean with two parallel sets of fields. The camelCase
 * set is filled through the long constructor or the setters. The snake_case set receives a reply,
 * mostly as Long and String values. Nothing in the class copies values between the two sets, so
 * setZipcode leaves getZipCode unchanged and each set must be read through its own accessors. The
 * status checks read packageStatus, which every instance starts as NOT_ON_FILE. clone rebuilds a
 * copy through the constructor, and toString prints only the barcode and the three track fields.
 */
package com.peldavan.ground.sort.model;

import java.io.Serializable;

/**
 * Java serialization writes every non-static field, both the camelCase and the snake_case set,
 * since none is marked transient. The stream version is pinned by the serialVersionUID declared
 * just before the reply fields.
 */
public class OpenPackage implements Cloneable, Serializable {

    /**
     * track1, track2 and track3 (declared further down) are the fields toString prints, after
     * barcode.
     */
    private String           track1;
    private String           track2;
    /**
     * essd is a constructor parameter, while esst has none and gets a value only through setEsst.
     */
    private String           essd;
    private String           esst;
    /**
     * The dstrm and lane fields come in pairs per suffix (Gnd, Res, X, Y, Z), and the constructor
     * assigns each pair side by side; dstrmAlt further down has no lane partner. All of them are
     * Strings here, while the matching reply fields hold the dstrm values as Long and the lane
     * values as String.
     */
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
     * Primitive int, so it reads 0 rather than null when never set; the reply set has no weight
     * field at all.
     */
    private int              weight;
    /**
     * Separate from the reply field zipcode declared further down: getZipCode and getZipcode
     * differ only in letter case yet read different fields.
     */
    private String           zipCode;
    private String           svcCode;
    private String           svcType;
    private String           mktType;
    private String           sortTimeExp;
    private String           destHubFlag;
    private String           scheduledDeliveryDate;
    /**
     * Only setSwakTime writes this. The constructor takes swakDate, swakStation, swakTerm and
     * swakControl but no time, so a constructed or cloned package has swakTime null.
     */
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
    /**
     * Primitive int counterpart of the reply's Long n_of_x; a never-set value reads 0, not null.
     */
    private int              nOfX;
    private String           shipmentId;
    /**
     * A free String that nothing here links to packageStatus; isOnFile and isNotOnFile ignore it.
     */
    private String           sortStatus;
    private String           origTerm;
    private String           dstrmAlt;
    private String           daysLate;
    private String           pickupDate;
    private String           picsPdFlag;
    private String           videoCode;
    private String           recipientId;
    /**
     * Not a constructor parameter. It is independent of the boolean international field and of the
     * reply's international_flag.
     */
    private String           internationalFlag;
    private String           exceptionCode;
    private String           delconFlag;
    private String           hazmatFlag;
    /**
     * Spelled go_nogo_Flag here and go_no_go_flag in the reply set; these are two fields with
     * separate accessors.
     */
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
    /**
     * Field order and constructor parameter order differ: the constructor takes facilityNumber,
     * barcode, dimensions and only then deliveryNetworkCode. Callers must therefore follow the
     * parameter list, not this list.
     */
    private String           deliveryNetworkCode;
    private String           facilityNumber;
    private String           barcode;
    /**
     * Every instance, clones included, starts at NOT_ON_FILE, because neither constructor nor
     * clone assigns this field; only setPackageStatus changes it.
     */
    private OpfStatus        packageStatus       = OpfStatus.NOT_ON_FILE;
    /**
     * Defaults to false. Only setInternational writes it, and it is not derived from
     * internationalFlag or internationalPackage.
     */
    private boolean          international;
    /**
     * hasValidDimensions treats a null reference here as missing and any non-null Dimensions as
     * valid.
     */
    private Dimensions       dimensions;
    private String           stopIdType;
    private String           vintageId;
    private String           dynamicDivertEligibleFlag;
    /**
     * Package-private rather than private, so classes in this package can read or assign it
     * directly as well as through the accessors. Not being a constructor parameter, it starts
     * null.
     */
    InternationalPackage     internationalPackage;

    /**
     * Leaves every field at its Java default (null, 0 or false) except packageStatus. A package
     * built this way relies on setters or reply binding to be filled.
     */
    public OpenPackage() {
    }

    /**
     * Assigns its arguments by position, in long runs of String parameters, so swapping two
     * neighbouring Strings compiles without complaint. It does not set esst, swakTime,
     * internationalFlag, international, internationalPackage, packageStatus or any snake_case
     * reply field.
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

        // Assignments run in parameter order, which lets a reader check a call site against this
        // block line by line.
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
        // The Dimensions reference is stored as given, so the caller and this package hold one
        // shared object; clone passes the same reference on.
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

    /**
     * The only path by which esst receives a value.
     */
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

    /**
     * Accepts any int, zero and negative values included; no range check happens here.
     */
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

    /**
     * Passing null makes hasValidDimensions return false.
     */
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
     * The accessors say Eligibility while the field says Eligible, so bean-style binding by
     * accessor name sees the property dynamicDivertEligibilityFlag, not the field's own name.
     */
    public String getDynamicDivertEligibilityFlag() {
        return dynamicDivertEligibleFlag;
    }

    public void setDynamicDivertEligibilityFlag(final String eligibilityFlag) {
        dynamicDivertEligibleFlag = eligibilityFlag;
    }

    /**
     * Prints barcode and the three track fields, each in brackets and in that fixed order.
     * StringBuilder appends a null field as the text null, e.g.
     * barcode=[B1],track1=[T1],track2=[null],track3=[null]. No other field, status or dimensions
     * included, appears in this text.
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
     * Builds the copy through the full constructor instead of Object.clone, so only constructor
     * parameters carry over. esst, swakTime, internationalFlag, international and
     * internationalPackage return to their defaults, packageStatus restarts at NOT_ON_FILE, and
     * every snake_case reply field is null in the copy. The Dimensions object is the same instance
     * in both packages. This body does not throw the declared CloneNotSupportedException, but
     * callers must still handle it because of the signature.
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

    /**
     * Returns null only after setPackageStatus(null), since the field starts as NOT_ON_FILE.
     */
    public OpfStatus getPackageStatus() {
        return packageStatus;
    }

    /**
     * The one way packageStatus changes; OpfStatus.getByCode can turn a code string into the
     * argument.
     */
    public void setPackageStatus(final OpfStatus packageStatus) {
        this.packageStatus = packageStatus;
    }

    /**
     * Calls equals on the constant rather than on the field, so a null packageStatus gives false
     * instead of an exception. PURGE_IN_PROGRESS, INVALID_MESSAGE_DATA and OTHER make both this
     * and isOnFile false, so the two are not opposites.
     */
    public boolean isNotOnFile() {
        return OpfStatus.NOT_ON_FILE.equals(packageStatus);
    }

    /**
     * True only for ON_FILE, the status OpfStatus.getByCode returns for the code Y.
     */
    public boolean isOnFile() {
        return OpfStatus.ON_FILE.equals(packageStatus);
    }

    /**
     * Checks presence only: any non-null Dimensions counts, whatever its contents.
     */
    public boolean hasValidDimensions() {
        return dimensions != null;
    }

    /**
     * Reports the boolean written by setInternational, false by default; it does not consult
     * internationalFlag, international_flag or internationalPackage.
     */
    public boolean isInternational() {
        return international;
    }

    /**
     * The flag stored by setInternationalFlag, e.g. from the DL reply; null until set.
     */
    public String getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternational(final boolean international) {
        this.international = international;
    }

    /**
     * Null unless setInternationalPackage or same-package code has assigned it.
     */
    public InternationalPackage getInternationalPackage() {
        return internationalPackage;
    }
    
    public void setInternationalPackage(final InternationalPackage internationalPackage) {
        this.internationalPackage = internationalPackage;
    }

    /**
     * Writes only the camelCase internationalFlag; the reply's international_flag keeps its own
     * value.
     */
    public void setInternationalFlag(final String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    // The members below bind the disk lookup reply by its snake_case property names.

    private static final long serialVersionUID = -3009157732242241606L;

    /**
     * Numeric reply fields use the wrapper Long rather than long, so a value missing from the
     * reply stays null instead of 0. Code that unboxes them must check for null first.
     */
    private Long message_id;

    /**
     * A String distinct from packageStatus, and nothing here converts it. OpfStatus.getByCode
     * could map such a code, giving OTHER for any unknown value.
     */
    private String status;
    /**
     * The reply carries dstrm values as Long while the camelCase dstrm fields are Strings, so
     * moving a value between the sets needs a conversion. Leading zeros in a String form do not
     * survive a Long, e.g. "0042" becomes 42.
     */
    private Long dstrm_gnd;
    private String lane_gnd;
    private Long dstrm_res;
    private String lane_res;
    private Long dstrm_x;
    private String lane_x;
    private Long dstrm_y;
    private String lane_y;
    private Long dstrm_z;
    private String lane_z;
    private Long dstrm_alt;
    private String zipcode;
    /**
     * Long here against the String countryCode of the camelCase set.
     */
    private Long country_code;
    private String svc_code;
    private String svc_type;
    private String mkt_type;
    private String desthub_flag;
    private String sort_time_exp;
    /**
     * Reply dates and times (sch_del_date, swak_date, swak_time, opf_date, pickup_date) are Longs,
     * while their camelCase partners are Strings. The two forms are kept apart with no conversion
     * in this class.
     */
    private Long sch_del_date;
    private Long shipper_num;
    private String days_late;
    private Long origin_term;
    private Long n_of_x;
    private String shipment_id;
    private String sort_status;
    private Long swak_date;
    private Long swak_time;
    /**
     * Named swak_terminal here but swakTerm in the camelCase set; the two are unrelated storage.
     */
    private Long swak_terminal;
    private String swak_station;
    private String swak_cntl;
    private Long opf_date;
    private String validitx;
    private String validity;
    private Long pickup_date;
    private String video_code;
    private String recipient_id;
    private String at_gatway;
    private String international_flag;
    /**
     * Fields beginning with a capital letter (Data_Entry, Admissibility, Hazmat_com1 to
     * Hazmat_com3) still get conventionally named accessors.
     */
    private String Data_Entry;
    private String Admissibility;
    private String broker_release;
    private Long pkg_count;
    private String excpt_flag;
    private String delcon_flag;
    private String hazmat_flag;
    private String go_no_go_flag;
    private String Hazmat_com1;
    private String Hazmat_com2;
    private String Hazmat_com3;
    private String powder_type;
    private String alcohol_flag;
    private String image_flag;
    private String delete_flag;
    private String intercept_flag;
    private String snap_flag;
    private String data_flag;
    private String stop_id;
    private String hold_flag;
    /**
     * getTrackid and getTrackId differ only in letter case yet read different fields.
     */
    private String trackid;
    private String message_type;
    private Long process_id;
    private String scan_device;
    /**
     * File numbers for track1 and track2 arrive as Long, separate from the String track fields
     * themselves.
     */
    private Long track1_fileNo;
    private Long track2_fileNo;
    private String sending_app;
    
    /**
     * Returns the boxed value as stored, null when the reply lacked it.
     */
    public Long getMessage_id() {
        return message_id;
    }
    public void setMessage_id(Long message_id) {
        this.message_id = message_id;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public Long getDstrm_gnd() {
        return dstrm_gnd;
    }
    public void setDstrm_gnd(Long dstrm_gnd) {
        this.dstrm_gnd = dstrm_gnd;
    }
    public String getLane_gnd() {
        return lane_gnd;
    }
    public void setLane_gnd(String lane_gnd) {
        this.lane_gnd = lane_gnd;
    }
    public Long getDstrm_res() {
        return dstrm_res;
    }
    public void setDstrm_res(Long dstrm_res) {
        this.dstrm_res = dstrm_res;
    }
    public String getLane_res() {
        return lane_res;
    }
    public void setLane_res(String lane_res) {
        this.lane_res = lane_res;
    }
    public Long getDstrm_x() {
        return dstrm_x;
    }
    public void setDstrm_x(Long dstrm_x) {
        this.dstrm_x = dstrm_x;
    }
    public String getLane_x() {
        return lane_x;
    }
    public void setLane_x(String lane_x) {
        this.lane_x = lane_x;
    }
    public Long getDstrm_y() {
        return dstrm_y;
    }
    public void setDstrm_y(Long dstrm_y) {
        this.dstrm_y = dstrm_y;
    }
    public String getLane_y() {
        return lane_y;
    }
    public void setLane_y(String lane_y) {
        this.lane_y = lane_y;
    }
    public Long getDstrm_z() {
        return dstrm_z;
    }
    public void setDstrm_z(Long dstrm_z) {
        this.dstrm_z = dstrm_z;
    }
    public String getLane_z() {
        return lane_z;
    }
    public void setLane_z(String lane_z) {
        this.lane_z = lane_z;
    }
    public Long getDstrm_alt() {
        return dstrm_alt;
    }
    public void setDstrm_alt(Long dstrm_alt) {
        this.dstrm_alt = dstrm_alt;
    }
    /**
     * Reads the reply's zipcode, not the zipCode that getZipCode returns.
     */
    public String getZipcode() {
        return zipcode;
    }
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
    public Long getCountry_code() {
        return country_code;
    }
    public void setCountry_code(Long country_code) {
        this.country_code = country_code;
    }
    public String getSvc_code() {
        return svc_code;
    }
    public void setSvc_code(String svc_code) {
        this.svc_code = svc_code;
    }
    public String getSvc_type() {
        return svc_type;
    }
    public void setSvc_type(String svc_type) {
        this.svc_type = svc_type;
    }
    public String getMkt_type() {
        return mkt_type;
    }
    public void setMkt_type(String mkt_type) {
        this.mkt_type = mkt_type;
    }
    public String getDesthub_flag() {
        return desthub_flag;
    }
    public void setDesthub_flag(String desthub_flag) {
        this.desthub_flag = desthub_flag;
    }
    public String getSort_time_exp() {
        return sort_time_exp;
    }
    public void setSort_time_exp(String sort_time_exp) {
        this.sort_time_exp = sort_time_exp;
    }
    public Long getSch_del_date() {
        return sch_del_date;
    }
    public void setSch_del_date(Long sch_del_date) {
        this.sch_del_date = sch_del_date;
    }
    public Long getShipper_num() {
        return shipper_num;
    }
    public void setShipper_num(Long shipper_num) {
        this.shipper_num = shipper_num;
    }
    public String getDays_late() {
        return days_late;
    }
    public void setDays_late(String days_late) {
        this.days_late = days_late;
    }
    public Long getOrigin_term() {
        return origin_term;
    }
    public void setOrigin_term(Long origin_term) {
        this.origin_term = origin_term;
    }
    /**
     * Long, possibly null, unlike the int returned by getnOfX.
     */
    public Long getN_of_x() {
        return n_of_x;
    }
    public void setN_of_x(Long n_of_x) {
        this.n_of_x = n_of_x;
    }
    public String getShipment_id() {
        return shipment_id;
    }
    public void setShipment_id(String shipment_id) {
        this.shipment_id = shipment_id;
    }
    public String getSort_status() {
        return sort_status;
    }
    public void setSort_status(String sort_status) {
        this.sort_status = sort_status;
    }
    public Long getSwak_date() {
        return swak_date;
    }
    public void setSwak_date(Long swak_date) {
        this.swak_date = swak_date;
    }
    public Long getSwak_time() {
        return swak_time;
    }
    public void setSwak_time(Long swak_time) {
        this.swak_time = swak_time;
    }
    public Long getSwak_terminal() {
        return swak_terminal;
    }
    public void setSwak_terminal(Long swak_terminal) {
        this.swak_terminal = swak_terminal;
    }
    public String getSwak_station() {
        return swak_station;
    }
    public void setSwak_station(String swak_station) {
        this.swak_station = swak_station;
    }
    public String getSwak_cntl() {
        return swak_cntl;
    }
    public void setSwak_cntl(String swak_cntl) {
        this.swak_cntl = swak_cntl;
    }
    public Long getOpf_date() {
        return opf_date;
    }
    public void setOpf_date(Long opf_date) {
        this.opf_date = opf_date;
    }
    public String getValiditx() {
        return validitx;
    }
    public void setValiditx(String validitx) {
        this.validitx = validitx;
    }
    public String getValidity() {
        return validity;
    }
    public void setValidity(String validity) {
        this.validity = validity;
    }
    public Long getPickup_date() {
        return pickup_date;
    }
    public void setPickup_date(Long pickup_date) {
        this.pickup_date = pickup_date;
    }
    public String getVideo_code() {
        return video_code;
    }
    public void setVideo_code(String video_code) {
        this.video_code = video_code;
    }
    public String getRecipient_id() {
        return recipient_id;
    }
    public void setRecipient_id(String recipient_id) {
        this.recipient_id = recipient_id;
    }
    public String getAt_gatway() {
        return at_gatway;
    }
    public void setAt_gatway(String at_gatway) {
        this.at_gatway = at_gatway;
    }
    /**
     * Reads the reply's copy; getInternationalFlag and isInternational read other fields.
     */
    public String getInternational_flag() {
        return international_flag;
    }
    public void setInternational_flag(String international_flag) {
        this.international_flag = international_flag;
    }
    public String getData_Entry() {
        return Data_Entry;
    }
    /**
     * Assigns without this because the parameter name starts lower-case and does not shadow the
     * capitalised field; renaming the parameter to match the field would turn this into a
     * self-assignment.
     */
    public void setData_Entry(String data_Entry) {
        Data_Entry = data_Entry;
    }
    public String getAdmissibility() {
        return Admissibility;
    }
    public void setAdmissibility(String admissibility) {
        Admissibility = admissibility;
    }
    public String getBroker_release() {
        return broker_release;
    }
    public void setBroker_release(String broker_release) {
        this.broker_release = broker_release;
    }
    /**
     * Null when the reply carried no count, so it must be checked before unboxing.
     */
    public Long getPkg_count() {
        return pkg_count;
    }
    public void setPkg_count(Long pkg_count) {
        this.pkg_count = pkg_count;
    }
    public String getExcpt_flag() {
        return excpt_flag;
    }
    public void setExcpt_flag(String excpt_flag) {
        this.excpt_flag = excpt_flag;
    }
    public String getDelcon_flag() {
        return delcon_flag;
    }
    public void setDelcon_flag(String delcon_flag) {
        this.delcon_flag = delcon_flag;
    }
    public String getHazmat_flag() {
        return hazmat_flag;
    }
    public void setHazmat_flag(String hazmat_flag) {
        this.hazmat_flag = hazmat_flag;
    }
    public String getGo_no_go_flag() {
        return go_no_go_flag;
    }
    public void setGo_no_go_flag(String go_no_go_flag) {
        this.go_no_go_flag = go_no_go_flag;
    }
    public String getHazmat_com1() {
        return Hazmat_com1;
    }
    public void setHazmat_com1(String hazmat_com1) {
        Hazmat_com1 = hazmat_com1;
    }
    public String getHazmat_com2() {
        return Hazmat_com2;
    }
    public void setHazmat_com2(String hazmat_com2) {
        Hazmat_com2 = hazmat_com2;
    }
    public String getHazmat_com3() {
        return Hazmat_com3;
    }
    public void setHazmat_com3(String hazmat_com3) {
        Hazmat_com3 = hazmat_com3;
    }
    public String getPowder_type() {
        return powder_type;
    }
    public void setPowder_type(String powder_type) {
        this.powder_type = powder_type;
    }
    public String getAlcohol_flag() {
        return alcohol_flag;
    }
    public void setAlcohol_flag(String alcohol_flag) {
        this.alcohol_flag = alcohol_flag;
    }
    public String getImage_flag() {
        return image_flag;
    }
    public void setImage_flag(String image_flag) {
        this.image_flag = image_flag;
    }
    public String getDelete_flag() {
        return delete_flag;
    }
    public void setDelete_flag(String delete_flag) {
        this.delete_flag = delete_flag;
    }
    public String getIntercept_flag() {
        return intercept_flag;
    }
    public void setIntercept_flag(String intercept_flag) {
        this.intercept_flag = intercept_flag;
    }
    public String getSnap_flag() {
        return snap_flag;
    }
    public void setSnap_flag(String snap_flag) {
        this.snap_flag = snap_flag;
    }
    public String getData_flag() {
        return data_flag;
    }
    public void setData_flag(String data_flag) {
        this.data_flag = data_flag;
    }
    public String getStop_id() {
        return stop_id;
    }
    public void setStop_id(String stop_id) {
        this.stop_id = stop_id;
    }
    public String getHold_flag() {
        return hold_flag;
    }
    public void setHold_flag(String hold_flag) {
        this.hold_flag = hold_flag;
    }
    /**
     * Lower-case trackid belongs to the reply set; trackId is the camelCase field.
     */
    public String getTrackid() {
        return trackid;
    }
    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }
    public String getMessage_type() {
        return message_type;
    }
    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
    public Long getProcess_id() {
        return process_id;
    }
    public void setProcess_id(Long process_id) {
        this.process_id = process_id;
    }
    public String getScan_device() {
        return scan_device;
    }
    public void setScan_device(String scan_device) {
        this.scan_device = scan_device;
    }
    /**
     * Boxed like the other numeric reply fields, so a missing file number reads null.
     */
    public Long getTrack1_fileNo() {
        return track1_fileNo;
    }
    public void setTrack1_fileNo(Long track1_fileNo) {
        this.track1_fileNo = track1_fileNo;
    }
    public Long getTrack2_fileNo() {
        return track2_fileNo;
    }
    public void setTrack2_fileNo(Long track2_fileNo) {
        this.track2_fileNo = track2_fileNo;
    }
    /**
     * Like every reply accessor it does no trimming or conversion, so the value comes back exactly
     * as it was set.
     */
    public String getSending_app() {
        return sending_app;
    }
    public void setSending_app(String sending_app) {
        this.sending_app = sending_app;
    }
}
