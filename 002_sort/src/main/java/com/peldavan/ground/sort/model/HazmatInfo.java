/*
 * Holds the outcome of a hazmat check: an int allowed value that stays 0 until set, a
 * Hawaii/Alaska destination marker held as a string, and a reason code that stays null until set.
 */
package com.peldavan.ground.sort.model;

public class HazmatInfo {

  private int hazmatAllowed;

  private String isHawaiiAlaskaDest;

  private HazmatReasonCode reasonCode;

  public int getHazmatAllowed() {
    return hazmatAllowed;
  }

  public void setHazmatAllowed(int hazmatAllowed) {
    this.hazmatAllowed = hazmatAllowed;
  }

  public String getIsHawaiiAlaskaDest() {
    return isHawaiiAlaskaDest;
  }

  public void setIsHawaiiAlaskaDest(String isHawaiiAlaskaDest) {
    this.isHawaiiAlaskaDest = isHawaiiAlaskaDest;
  }

  public HazmatReasonCode getReasonCode() {
    return reasonCode;
  }

  public void setReasonCode(HazmatReasonCode reasonCode) {
    this.reasonCode = reasonCode;
  }
}
