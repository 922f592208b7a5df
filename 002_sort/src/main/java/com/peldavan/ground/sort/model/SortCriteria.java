/*
 * Maps short text codes to constants and back: each constant stores its code, code() returns it,
 * and getByCode looks a string up in a map filled once when the enum class initializes.
 */
package com.peldavan.ground.sort.model;

import java.util.HashMap;

public enum SortCriteria {

    BARCODE("Bcde"),
    SHIPPER_AUDIT("SAud"),
    NOT_ON_FILE("PNOF"),
    MISLOAD_EXPEDITE("MExp"),
    SHIPMENT_INTEGRITY("SInt"),
    GOOD_TO_GO_INTL_PKG("Ipkg"),
    MULTI_PIECE_EXCEPTION("Mpkg"),
    NO_BROKER_RELEASE_EXCEPTION("Rpkg"),
    NO_DATA_ENTRY_EXCEPTION("Epkg"),
    NOT_ADMISSABLE_INTL_EXCEPTION("Apkg"),
    NO_IMAGE_EXCEPTION("Gpkg"),
    NO_DATA_ENTRY_INTL_EXCEPTION("Dpkg"),
    SORT_CRITERIA_HPKG("Hpkg"),
    SORT_CRITERIA_SPKG("Spkg"),
    SORT_CRITERIA_LPKG("Lpkg"),
    SORT_CRITERIA_PPKG("Ppkg"),
    SORT_CRITERIA_JPKG("Jpkg"),

    SORT_RULE_DEFINITION("SRle"),
    DESTINATION("Dest"),
    CHAPS_DIVERSION("Chap"),
    WRONG_SORTER_THRESHOLD("WSTh"),
    MISSED_DIVERT_THRESHOLD("MDiv"),
    SORT_BY_SHIPMENT("Shpt"),
    SMARTPOST_FXSP("FXSP"),
    PRIMARY_RECIRC_THRESHOLD("PRTh"),
    TRAILER_LOAD_MISLOAD("MTrl"),
    ADDRESS_CORRECTION_NEEDED("APAP"),
    CONTAINER_LOAD_SCANNED("Cont"),
    ON_TIME_SHIPMENT_INTEGRITY_BAG("OnSB"),
    SORT_BY_SHIPMENT_MISLOAD("SbMl"),
    PRELOAD("Prld"),
    INTERCEPT_PRIORITY("IcPt"),
    EMBARGO("Embr"),
    ORIGIN_GATEWAY_DEST_OVERRIDE("Igdd"),
    SORT_CRITERIA_OTHER("");



    private String code;
    private static HashMap<String, SortCriteria> theMapping;

    static {
        // 36 is only an initial size hint; HashMap grows on demand, so adding constants beyond it
        // still works.
        final int MAP_CAPACITY = 36;
        theMapping = new HashMap<>(MAP_CAPACITY);
        for (SortCriteria sCode : SortCriteria.values()) {
            // A repeated code would keep only the constant put last, so codes must stay distinct.
            theMapping.put(sCode.code(), sCode);
        }
    }

    private SortCriteria(String code) {
        this.code = code;
    }

    public String code() {
        return this.code;
    }

    /**
     * Lookup is exact and case-sensitive, and unknown or null input falls back: getByCode("Dest")
     * gives DESTINATION, while "DEST" or null gives SORT_CRITERIA_OTHER.
     */
    public static SortCriteria getByCode(String codeString) {
        SortCriteria sc = theMapping.get(codeString);
        return (sc == null) ? SORT_CRITERIA_OTHER : sc;
    }
}
