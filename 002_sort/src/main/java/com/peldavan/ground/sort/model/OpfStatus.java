/*
 * Maps each package status to a code string and back, using a lookup table filled once when the
 * enum loads.
 */
package com.peldavan.ground.sort.model;

import java.util.HashMap;

public enum OpfStatus {

    NOT_ON_FILE("N"), ON_FILE("Y"), PURGE_IN_PROGRESS("P"), INVALID_MESSAGE_DATA("X"), OTHER("");

    private String                              statusCode;

    private static HashMap<String, OpfStatus> codeMap = new HashMap<String, OpfStatus>(5);

    static {
        for (OpfStatus status : OpfStatus.values()) {
            codeMap.put(status.statusCode(), status);
        }
    }

    private OpfStatus(final String statusCode) {
        this.statusCode = statusCode;
    }

    public String statusCode() {
        return this.statusCode;
    }

    /**
     * Unknown codes and null both fall back to OTHER, e.g. "Y" gives ON_FILE and "Q" gives OTHER.
     */
    public static OpfStatus getByCode(final String codeString) {
        OpfStatus sc = codeMap.get(codeString);
        return ((sc == null) ? OpfStatus.OTHER : sc);
    }
}
