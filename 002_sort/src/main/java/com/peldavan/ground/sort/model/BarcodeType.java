/*
 * Lists barcode formats, each with an expected length; FXG96, USPS and DELCON all share 22, so a
 * length alone does not identify a type.
 */
package com.peldavan.ground.sort.model;

public enum BarcodeType {
  EPIC(34),
  ASTRA(32),
  FXG96(22),
  UCC(20),
  USPS(22),
  USPS_FULL(30),
  DELCON(22),
  COMP1Z(18),
  UNKNOWN(0);

  private Integer length;

  BarcodeType(int length) {
    this.length = length;
  }

  public Integer length() {
    return length;
  }
}
