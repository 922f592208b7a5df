package com.peldavan.ground.sort.model;

import static com.peldavan.ground.sort.model.OpfStatus.NOT_ON_FILE;
import static com.peldavan.ground.sort.model.OpfStatus.ON_FILE;

/**
 * Mutable holder of one package's fields, with a getter and setter for each. Cloneable is
 * declared, but clone builds the copy itself through the full constructor; see clone for which
 * fields survive the copy.
 */
public class OpenPackage_test implements Cloneable {

  private String track1;
  private String track2;
  private String essd;
  private String esst;
  private String opfDate;
  private String dstrmGnd;
  private String laneGnd;
  private String dstrmRes;
  private String laneRes;
  private String dstrmX;
  private String laneX;
  private String dstrmY;
  private String laneY;
  private String dstrmZ;
  private String laneZ;
  /**
   * weight and nOfX are plain ints, so an unset value reads as 0 rather than null and cannot be
   * told apart from a real zero.
   */
  private int weight;
  private String zipCode;
  private String svcCode;
  private String svcType;
  private String mktType;
  private String sortTimeExp;
  private String destHubFlag;
  private String scheduledDeliveryDate;
  private String swakDate;
  private String swakTime;
  private String swakStation;
  private String swakTerm;
  private String swakControl;
  private String validCodX;
  private String validCodY;
  private String countryCode;
  private String carrier;
  private String shipperNum;
  private int nOfX;
  private String shipmentId;
  private String sortStatus;
  private String origTerm;
  private String dstrmAlt;
  private String daysLate;
  private String pickupDate;
  private String picsPdFlag;
  private String videoCode;
  private String recipientId;
  private String internationalFlag;
  private String exceptionCode;
  private String delconFlag;
  private String hazmatFlag;
  private String go_nogo_Flag;
  private String hazmatCom1;
  private String hazmatCom2;
  private String hazmatCom3;
  private String powderType;
  private String alcoholCode;
  private String deleteFlag;
  private String state;
  private String stopId;
  private String track3;
  private String trackId;
  private String deliveryNetworkCode;
  private String facilityNumber;
  private String barcode;
  /**
   * Neither constructor assigns this, so every new or cloned package starts as NOT_ON_FILE until
   * setPackageStatus is called.
   */
  private OpfStatus packageStatus = NOT_ON_FILE;
  private boolean international;
  private Dimensions dimensions;
  private String stopIdType;
  private String vintageId;
  private String dynamicDivertEligibleFlag;
  /**
   * Package-private, so classes in the same package can read or replace it without going through
   * the accessors. clone does not carry it over.
   */
  InternationalPackage internationalPackage;

  /**
   * Leaves every field null or zero, except packageStatus, which starts as NOT_ON_FILE, and
   * international, which starts false.
   */
  public OpenPackage_test() {
  }

  /**
   * Positional constructor for every field except esst, swakTime, packageStatus, international,
   * internationalFlag and internationalPackage, which keep their defaults. The parameter order
   * does not follow the field declarations (swakStation follows swakDate directly, and
   * deliveryNetworkCode and deleteFlag come near the end), so match arguments against this
   * signature, not the field list. clone relies on this exact order.
   */
  public OpenPackage_test(String track1, String track2, String essd, String opfDate, String dstrmGnd, String laneGnd, String dstrmRes, String laneRes, String dstrmX,
      String laneX, String dstrmY, String laneY, String dstrmZ, String laneZ, int weight, String zipCode, String svcCode, String svcType, String mktType, String sortTimeExp,
      String destHubFlag, String scheduledDeliveryDate, String swakDate, String swakStation, String swakTerm, String swakControl, String validCodX, String validCodY, String countryCode,
      String carrier, String shipperNum, int nOfX, String shipmentId, String sortStatus, String origTerm, String dstrmAlt, String daysLate, String pickupDate, String picsPdFlag,
      String videoCode, String recipientId, String exceptionCode, String delconFlag, String hazmatFlag, String go_nogo_Flag, String hazmatCom1, String hazmatCom2, String hazmatCom3,
      String powderType, String alcoholCode, String state, String stopId, String track3, String trackId, String facilityNumber, String barcode, Dimensions dimensions, String deliveryNetworkCode,
      String deleteFlag, String stopIdType, String vintageId, String dynamicDivertEligibleFlag) {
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

  public void setTrack1(String track1) {
    this.track1 = track1;
  }

  public String getTrack2() {
    return track2;
  }

  public void setTrack2(String track2) {
    this.track2 = track2;
  }

  public String getEssd() {
    return essd;
  }

  public void setEssd(String essd) {
    this.essd = essd;
  }

  public String getEsst() {
    return esst;
  }

  public void setEsst(String esst) {
    this.esst = esst;
  }

  public String getOpfDate() {
    return opfDate;
  }

  public void setOpfDate(String opfDate) {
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

  public String getScheduledDeliveryDate() {
    return scheduledDeliveryDate;
  }

  public void setScheduledDeliveryDate(String scheduledDeliveryDate) {
    this.scheduledDeliveryDate = scheduledDeliveryDate;
  }

  public String getSwakDate() {
    return swakDate;
  }

  public void setSwakDate(String swakDate) {
    this.swakDate = swakDate;
  }

  public String getSwakTime() {
    return swakTime;
  }

  public void setSwakTime(String swakTime) {
    this.swakTime = swakTime;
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

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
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

  public String getPickupDate() {
    return pickupDate;
  }

  public void setPickupDate(String pickupDate) {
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

  public Dimensions getDimensions() {
    return dimensions;
  }

  public void setDimensions(Dimensions dimensions) {
    this.dimensions = dimensions;
  }

  public String getDeleteFlag() {
    return deleteFlag;
  }

  public void setDeleteFlag(String deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public String getStopIdType() {
    return stopIdType;
  }

  public void setStopIdType(String stopIdType) {
    this.stopIdType = stopIdType;
  }

  public String getVintageId() {
    return vintageId;
  }

  public void setVintageId(String vintageId) {
    this.vintageId = vintageId;
  }

  /**
   * The accessor names use "Eligibility" while the field is dynamicDivertEligibleFlag, so
   * bean-style tools see the property as dynamicDivertEligibilityFlag.
   */
  public String getDynamicDivertEligibilityFlag() {
    return dynamicDivertEligibleFlag;
  }

  public void setDynamicDivertEligibilityFlag(String dynamicDivertEligibleFlag) {
    this.dynamicDivertEligibleFlag = dynamicDivertEligibleFlag;
  }

  /**
   * Prints only the barcode and the three track numbers, each in brackets; a null field shows as
   * [null].
   */
  @Override
  public String toString() {
    return "barcode=[" + barcode + "],track1=[" + track1 + "],track2=[" + track2 + "],track3=[" + track3 + "]";
  }

  /**
   * The copy is built through the full constructor, so only the fields that constructor takes are
   * carried over. esst and swakTime come back null, packageStatus resets to NOT_ON_FILE,
   * international to false, and internationalFlag and internationalPackage to null, whatever the
   * source held. dimensions is passed as the same reference, so both packages then share one
   * Dimensions object.
   */
  @Override
  public OpenPackage_test clone() throws CloneNotSupportedException {
    // Arguments must follow the constructor's parameter order exactly. Most are Strings, so a
    // swapped pair still compiles and silently lands in the wrong field. The declared
    // CloneNotSupportedException is never thrown here, since Object.clone is not called.
    return new OpenPackage_test(track1, track2, essd, opfDate, dstrmGnd, laneGnd, dstrmRes, laneRes, dstrmX, laneX, dstrmY, laneY, dstrmZ, laneZ, weight, zipCode, svcCode, svcType, mktType,
        sortTimeExp, destHubFlag, scheduledDeliveryDate, swakDate, swakStation, swakTerm, swakControl, validCodX, validCodY, countryCode, carrier, shipperNum, nOfX, shipmentId, sortStatus,
        origTerm, dstrmAlt, daysLate, pickupDate, picsPdFlag, videoCode, recipientId, exceptionCode, delconFlag, hazmatFlag, go_nogo_Flag, hazmatCom1, hazmatCom2, hazmatCom3, powderType,
        alcoholCode, state, stopId, track3, trackId, facilityNumber, barcode, dimensions, deliveryNetworkCode, deleteFlag, stopIdType, vintageId, dynamicDivertEligibleFlag);
  }

  public String getDeliveryNetworkCode() {
    return deliveryNetworkCode;
  }

  public void setDeliveryNetworkCode(String deliveryNetworkCode) {
    this.deliveryNetworkCode = deliveryNetworkCode;
  }

  public OpfStatus getPackageStatus() {
    return packageStatus;
  }

  public void setPackageStatus(OpfStatus packageStatus) {
    this.packageStatus = packageStatus;
  }

  /**
   * The constant is on the left so a null status returns false instead of throwing. After
   * setPackageStatus(null), isNotOnFile and isOnFile both return false.
   */
  public boolean isNotOnFile() {
    return NOT_ON_FILE.equals(packageStatus);
  }

  public boolean isOnFile() {
    return ON_FILE.equals(packageStatus);
  }

  /**
   * Only checks that a Dimensions object is present; its values are not inspected here, so any
   * non-null Dimensions counts as valid.
   */
  public boolean hasValidDimensions() {
    return dimensions != null;
  }

  public boolean isInternational() {
    return international;
  }

  /**
   * Derived only from the boolean set by setInternational: true gives "Y", false (the default)
   * gives "N". The string stored by setInternationalFlag plays no part in this value.
   */
  public String getInternationalFlag() {
    return international ? "Y" : "N";
  }

  public void setInternational(boolean international) {
    this.international = international;
  }

  public InternationalPackage getInternationalPackage() {
    return internationalPackage;
  }

  public void setInternationalPackage(InternationalPackage internationalPackage) {
    this.internationalPackage = internationalPackage;
  }

  public void setInternationalFlag(String internationalFlag) {
    this.internationalFlag = internationalFlag;
  }

}
