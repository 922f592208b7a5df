/*
 * Maps short hazmat result codes to constants, with VALID_SORT using G. getByCode looks a code up
 * in a map filled from values(), so every constant can be found by its code.
 */
package com.peldavan.ground.sort.model;

import java.util.HashMap;

public enum HazmatReasonCode {

  WEIGHT_RESTRICTION("WGT"),
  COMMODITY_RESTRICTION("SEG"),
  ADDL_HAZMAT_PROCESSING_NEEDED("HAP"),
  INVALID_TRAILER("TRL"),
  SMOKELESS_POWDER_WEIGHT_RESTRICTION("SPW"),
  BLACK_POWDER_WEIGHT_RESTRICTION("BPW"),
  DESTINATION_RESTRICTION("DST"),
  EMBARGO_SHIPPER("EMB"),
  SML_RESTRICTION("SML"),
  VALID_SORT("G");

  private final String code;

  HazmatReasonCode(String code) {
    this.code = code;
  }

  public String code() {
    return code;
  }

  private static HashMap<String, HazmatReasonCode> valueMap;

  static {
    valueMap = new HashMap<String, HazmatReasonCode>(10);
    for (HazmatReasonCode type : values()) {
      valueMap.put(type.code(), type);
    }
  }

  /**
   * Returns null, not a fallback constant, for an unknown or null code, so callers must check the
   * result.
   */
  public static HazmatReasonCode getByCode(String codeString) {
    return valueMap.get(codeString);
  }
}
