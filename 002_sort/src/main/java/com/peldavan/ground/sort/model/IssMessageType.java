/*
 * Maps each ISS message type to its two-letter code and back again, using a static lookup table
 * built once when the enum class initialises.
 */
package com.peldavan.ground.sort.model;

import java.util.HashMap;

/**
 * Enumeration that defines the message types to be used when sending messages to ISS.
 */
public enum IssMessageType {

  ASSIGNMENT_LOOKUP("AL"),
  ACCOUNTING_MET_UPDATE("ZM"),
  DISK_LOOKUP("DL"),
  DISK_WRITE("DW"),
  OFFLOAD_READ("YQ"),
  OFFLOAD_MET_WRITE("YM"),
  DOCK_LOADED_CHECK("TI"),
  MACHINE_QUERY("MQ"),
  HOT_BACKUP("HB"),
  PRODUCT_INDEX("VP"),
  HAZMAT_INQUIRY("HZ"),
  HAZMAT_ACCOUNTING("ZH"),
  ACCOUNTING_TRAILER_LOAD_UPDATE("ZT"),
  SORT_BY_SHIPMENT("AB");

  private final String code;
  /**
   * Filled by the static block below only after every constant exists, because enum constants are
   * initialised before other static fields; the initial capacity of 14 matches the number of
   * constants.
   */
  private static HashMap<String, IssMessageType> valueMap = new HashMap<>(14);
  static {
    for (IssMessageType type : IssMessageType.values()) {
      valueMap.put(type.code(), type);
    }
  }

  IssMessageType(String code) {
    this.code = code;
  }

  public String code() {
    return code;
  }

  /**
   * Exact, case-sensitive match: "al" or any unknown code returns null, and so does a null
   * argument, because no null key is ever stored.
   */
  public static IssMessageType getByCode(String codeString) {
    return valueMap.get(codeString);
  }

}
