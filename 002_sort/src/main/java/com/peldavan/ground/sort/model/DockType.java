package com.peldavan.ground.sort.model;

import java.util.HashMap;

/**
 * OTHER has the empty value and is left out of the lookup map.
 */
public enum DockType {

  MAIN("M"),
  INCOMPATIBLE("I"),
  SMALLS("S"),
  OTHER("");

  private String value;

  private static HashMap<String, DockType> valueMap;

  static {
    valueMap = new HashMap<String, DockType>();
    valueMap.put("M", MAIN);
    valueMap.put("I", INCOMPATIBLE);
    valueMap.put("S", SMALLS);
  }

  DockType(String value) {
    this.value = value;
  }

  public String value() {
    return this.value;
  }

  /**
   * Exact, case-sensitive match. Null or any unmapped value returns OTHER, never null.
   */
  public static DockType getFromValue(String value) {
	    DockType source = valueMap.get(value);
    return (source == null ? OTHER : source);
  }
}
