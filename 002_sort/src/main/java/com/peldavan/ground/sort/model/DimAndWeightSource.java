/*
 * Maps the one-letter codes A to G, which record how dimensions and weight were obtained, to
 * constants, with OTHER as the fallback for any other code.
 */
package com.peldavan.ground.sort.model;

import java.util.HashMap;

public enum DimAndWeightSource {

  AUTO("A"),
  SEMI_AUTO_DEVICE("B"),
  REL_EPDI("C"),
  OFFLINE("D"),
  KEYED("E"),
  DEFAULT_DENSITY("F"),
  CUST_EPDI("G"),
  OTHER("");

  private String value;

  private static HashMap<String, DimAndWeightSource> valueMap;

  static {
    valueMap = new HashMap<String, DimAndWeightSource>();
    valueMap.put("A", AUTO);
    valueMap.put("B", SEMI_AUTO_DEVICE);
    valueMap.put("C", REL_EPDI);
    valueMap.put("D", OFFLINE);
    valueMap.put("E", KEYED);
    valueMap.put("F", DEFAULT_DENSITY);
    valueMap.put("G", CUST_EPDI);
  }

  DimAndWeightSource(String value) {
    this.value = value;
  }

  public String value() {
    return this.value;
  }

  /**
   * Unknown codes and null both return OTHER, since OTHER is never put in the map and HashMap.get
   * returns null for them.
   */
  public static DimAndWeightSource getFromValue(String value) {
	    DimAndWeightSource source = valueMap.get(value);
    return (source == null ? OTHER : source);
  }
}
