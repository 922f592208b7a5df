/*
 * Associates each market type constant with a short type code read through typeCode(); unlike the
 * enums beside it, it offers no lookup from a code back to its constant.
 */
package com.peldavan.ground.sort.model;

public enum MarketTypes {
  HOME_DELIVERY("RES"), 
  SMARTPOST("FXSP"), 
  HAL("HLD"), 
  REDIRECT_TO_HAL("RTH"), 
  EXCPT_FRAUD_PKG("FRD"); 

  private String typeCode;

  private MarketTypes(String typeCode) {
    this.typeCode = typeCode;
  }

  public String typeCode() {
    return this.typeCode;
  }

}
