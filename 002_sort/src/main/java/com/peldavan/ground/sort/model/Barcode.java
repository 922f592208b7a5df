/*
 * Classifies a raw scanned barcode and extracts its tracking id once, in the constructor.
 * parseBarcode chooses a parser by string length and uses the leading characters to split lengths
 * 34 and 22. Each parser sets barcodeType and trackingId and, depending on the format, the service
 * code, the express flag and one track field, which the getters then read.
 */
package com.peldavan.ground.sort.model;

import com.peldavan.ground.sort.service.util.BarcodeUtils;

public class Barcode {

  private BarcodeType barcodeType;

  private String fullBarcode;

  private String trackingId;

  private String track1;

  private String track2;

  private String track3;

  private String serviceCode;

  private String shipperId;

  private String zipCode;

  private boolean express;

  private boolean isTrack3;

  public Barcode(String barcodeString) {
    parseBarcode(barcodeString);
  }

  private void parseBarcode(String barcodeString) {
    // A null input gives type UNKNOWN with every other field left null or false, so callers must
    // expect a null tracking id.
    if (barcodeString != null) {
      this.fullBarcode = barcodeString;
      switch (barcodeString.length()) {
        case 32:
          parseFdeAstraBarcode(barcodeString);
          break;
        case 30:
          // The 30-character string first goes through BarcodeUtils.parseFullUspsBarcodeString,
          // and whatever that returns is stored as a DELCON barcode.
          parseDelconBarcode(BarcodeUtils.parseFullUspsBarcodeString(barcodeString));
          break;
        case 34:
          if (barcodeString.startsWith("1")) {
            parseFdeEpicBarcode(barcodeString);
          } else {
            parseFxgEpicBarcode(barcodeString);
          }
          break;
        case 22:
          if (barcodeString.startsWith("96")) {
            parseFxg96Barcode(barcodeString);
          } else {
            parseDelconBarcode(barcodeString);
          }
          break;
        case 20:
          parseFxgUccBarcode(barcodeString);
          break;
        // Length 18 and every length without its own case end as UNKNOWN, with the whole string as
        // the tracking id.
        case 18:
          parseOtherBarcode(barcodeString);
          break;
        default:
          parseOtherBarcode(barcodeString);
          break;
      }
    } else {
      this.barcodeType = BarcodeType.UNKNOWN;
    }
  }

  private void parseOtherBarcode(String barcodeString) {
    this.barcodeType = BarcodeType.UNKNOWN;
    this.trackingId = barcodeString;
  }

  private void parseDelconBarcode(String barcodeString) {
    this.barcodeType = BarcodeType.DELCON;
    this.trackingId = barcodeString;
    this.track3 = barcodeString;
  }

  private void parseFxgUccBarcode(String barcodeString) {
    this.trackingId = barcodeString;
    this.barcodeType = BarcodeType.UCC;
    this.track2 = barcodeString;
  }

  /**
   * The tracking id comes from the last 14 characters, positions 20 to 33.
   */
  private void parseFdeEpicBarcode(String barcodeString) {
    this.express = true;
    this.barcodeType = BarcodeType.EPIC;
    this.serviceCode = "";
    char[] trackIdArr = new char[BarcodeUtils.LENGTH_TRACK14];
    barcodeString.getChars(20, 34, trackIdArr, 0);
    // A leading 0 means the id starts two characters in. After 01 its length depends on where a 9
    // appears; otherwise it is LENGTH_TRACK12 long. With no leading 0, all LENGTH_TRACK14
    // characters are used.
    if (trackIdArr[0] == '0') {
      if (trackIdArr[1] == '1') {
        this.trackingId = new String(trackIdArr, 2, getTrackingIdSize(trackIdArr));
      } else {
        this.trackingId = new String(trackIdArr, 2, BarcodeUtils.LENGTH_TRACK12);
      }
    } else {
      this.trackingId = new String(trackIdArr, 0, BarcodeUtils.LENGTH_TRACK14);
    }
    track1 = barcodeString;
  }

  /**
   * Checks indices 10, 11 and 12 in that order and stops at the first 9, so the id read from index
   * 2 ends just before it; e.g. a 9 at index 11 but not at 10 gives 9 characters, indices 2 to 10.
   */
  private int getTrackingIdSize(char[] trackIdArr) {
    if (trackIdArr[10] == '9') {
      return 8;
    }
    if (trackIdArr[11] == '9') {
      return 9;
    }
    if (trackIdArr[12] == '9') {
      return 10;
    }
    return 11;
  }

  private void parseFxgEpicBarcode(String barcodeString) {
    this.serviceCode = barcodeString.substring(5, 8);
    this.barcodeType = BarcodeType.EPIC;

    // A 0 at position 20 drops two characters and keeps 22 to 33; otherwise all 14 characters from
    // 20 to 33 are kept.
    if (barcodeString.charAt(20) == '0') {
      this.trackingId = barcodeString.substring(22, 34);
    } else {
      this.trackingId = barcodeString.substring(20, 34);
    }
    track1 = barcodeString;
  }

  private void parseFdeAstraBarcode(String barcodeString) {
    this.express = true;
    this.barcodeType = BarcodeType.ASTRA;
    this.trackingId = barcodeString;
  }

  private void parseFxg96Barcode(String barcodeString) {
    this.barcodeType = BarcodeType.FXG96;
    this.serviceCode = barcodeString.substring(4, 7);
    this.trackingId = barcodeString.substring(7);
    track1 = barcodeString;
  }

  public BarcodeType getBarcodeType() {
    return barcodeType;
  }

  public String getFullBarcode() {
    return fullBarcode;
  }

  public String getTrackingId() {
    return trackingId;
  }

  public String getServiceCode() {
    return serviceCode;
  }

  public String getShipperId() {
    return shipperId;
  }

  public String getZipCode() {
    return zipCode;
  }

  public boolean isExpress() {
    return express;
  }

  public boolean isTrack3() {
    return isTrack3;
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

  public String getTrack3() {
    return track3;
  }

  public void setTrack3(String track3) {
    this.track3 = track3;
  }
}
