/*
 * Defines management reason codes, each tied to a short string, and resolves a string back to its
 * constant through a map built once in the static block.
 */
package com.peldavan.ground.sort.model;

import java.util.HashMap;

public enum ManagementCode {
    REASON_NOT_ON_FILE("NF"),
    REASON_ALT_NOT_ON_FILE("AN"),
    REASON_INVALID_DEST("ID"),
    REASON_UNASSIGN_DEST("UD"),
    REASON_UNASSIGN_NLPT("UN"),
    REASON_UNASSIGN_CHUTE("UC"),
    REASON_UNASSIGN_TRLR("UT"),
    REASON_NO_READ("NR"),
    REASON_MULT_READ("MR"),
    REASON_PKG_NOT_VERIFY("PV"),
    REASON_SEC_NO_SHOW("SN"),
    REASON_WRONG_SORTER("WS"),
    REASON_MISSED_DIVERT("MD"),
    REASON_PLC_ANOMALY("PA"),
    REASON_BAD_TUNNEL_XMIT("BX"),
    REASON_NO_TUNNEL_XMIT("NX"),
    REASON_INVALID_TRAY("IT"),
    REASON_INT_MP("IM"),
    REASON_INT_BR("IR"),
    REASON_INT_DE("IE"),
    REASON_INT_AD("IA"),
    REASON_PRI_RECIRC("PR"),
    /**
     * Catch-all constant that getByCode returns for any string matching no other code.
     */
    REASON_OTHER("");

    private String code;
    /**
     * Populated from values() in the static block; the codes are all distinct, so no entry
     * overwrites another, but a new constant reusing a code would silently replace the earlier one
     * in lookups.
     */
    static private HashMap<String, ManagementCode> codeMap = new HashMap<>(36);

    static {
        for (ManagementCode mgCode: ManagementCode.values()) {
            codeMap.put(mgCode.code(), mgCode);
        }
    }

    ManagementCode(String code) {
        this.code = code;
    }

    public String code() {
        return this.code;
    }

    // Unknown codes map to REASON_OTHER
    public static ManagementCode getByCode(String codeString) {
        // Lookup is exact and case-sensitive, so "nf" resolves to REASON_OTHER rather than
        // REASON_NOT_ON_FILE; a null argument also ends at REASON_OTHER because no null key is
        // stored.
        ManagementCode mc = codeMap.get(codeString);
        return (mc == null) ? ManagementCode.REASON_OTHER : mc;
    }
}
