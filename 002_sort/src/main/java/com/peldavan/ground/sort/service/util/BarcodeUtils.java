/*
 * Classifies raw barcode strings by their length, checked against the lengths held in BarcodeType,
 * and by their leading characters, and answers label and bag questions used during sorting.
 * isTrack3 is the union of the USPS and "1Z" competitor checks. isIntegratedLabel takes the result
 * of such a check as a flag rather than computing it. Every method is static and keeps no state.
 */
package com.peldavan.ground.sort.service.util;

import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.BarcodeType;
import com.peldavan.ground.sort.model.MarketTypes;

import org.apache.commons.lang.StringUtils;

/**
 * Barcode Utility class
 * 
 */
public class BarcodeUtils {

    public static final int LENGTH_TRACK12 = 12;
    public static final int LENGTH_TRACK14 = 14;
    public static final int LENGTH_TRACK15 = 15;
    public static final String CONSMALLS_SERVICE_CODE="912";

    /**
     * Express when the length matches EPIC and the string starts with "1", or when the length
     * matches ASTRA and it starts with "3" or "4"; null yields false.
     */
    public static boolean isExpressBarcode(String barcode) {
        if (barcode == null) {
            return false;
        }
        if (barcode.length() == BarcodeType.EPIC.length() && barcode.startsWith("1")) {
            return true;
        }
        if (barcode.length() == BarcodeType.ASTRA.length() && (barcode.startsWith("3") || barcode.startsWith("4"))) {
            return true;
        }
        return false;
    }

    public static boolean isTrack2(String barcode) {
        if (barcode == null) {
            return false;
        }
        if (barcode.length() == BarcodeType.UCC.length() && barcode.startsWith("00")) {
            return true;
        }
        return false;
    }

    public static boolean isTrack3(String barcode) {
        if (barcode == null) {
            return false;
        }
        // Track 3 covers both USPS and "1Z" competitor barcodes, so changing either check changes
        // this one too.
        if (isUsps(barcode) || isCompetitor(barcode)) {
            return true;
        }
        return false;
    }
    
    public static boolean isUsps(String barcode) {
        if (barcode == null) {
            return false;
        }
        if (barcode.length() == BarcodeType.USPS.length() && (barcode.startsWith("91") || barcode.startsWith("92"))) {
            return true;
        }
        return false;
    }
    
    public static boolean isCompetitor(String barcode) {
        if (barcode == null) {
            return false;
        }
        if (barcode.length() == BarcodeType.COMP1Z.length() && (barcode.startsWith("1Z"))) {
            return true;
        }
        return false;
    }
    
    /**
     * True only when track1 has text, the caller's isTrack3 flag is false, and marketType equals
     * the SMARTPOST type code; marketType is null-checked first because equals is called on it.
     */
    public static boolean isIntegratedLabel(String track1, boolean isTrack3, String marketType) {
        if (marketType == null) {
            return false;
        }
        if (StringUtils.isNotEmpty(track1) && !isTrack3 && (marketType.equals(MarketTypes.SMARTPOST.typeCode()))) {
            return true;
        }
        return false;
    }
    
    // A bag is a Consolidated Smalls bag when either the barcode or the
    // disk lookup carries the CONSMALLS service code.
    public static boolean isConsSmallsBag(Barcode barcode, String diskLookupServiceCode) {
        if (barcode == null) {
            return false;
        }

        if (StringUtils.isEmpty(diskLookupServiceCode)) {
            // if disk lookup code is empty the default to non-CONSMALLS path
            return false; 
        }

        // This is reached only with a non-empty disk lookup code, so a barcode carrying 912 still
        // needs some disk code to be present to count.
        if (barcode.getServiceCode().equals(CONSMALLS_SERVICE_CODE) || diskLookupServiceCode.equals(CONSMALLS_SERVICE_CODE)) {
            return true;
        }
        
        return false;
    }

    public static boolean isBarcodeValid(String barcode) {
        // Rejects null, empty and whitespace-only strings, and any string starting with "?" or
        // "!".
        return StringUtils.isNotBlank(barcode) && !barcode.startsWith("?") && !barcode.startsWith("!");
    }
    
    public static Barcode parseBarcodeString(String barcodeString) {
        return new Barcode(barcodeString);
    }
    
    public static String parseFullUspsBarcodeString(String barcodeString) {
        // At the full USPS length the first eight characters are dropped and the rest is returned;
        // any other length comes back unchanged. The argument must not be null, because length()
        // is called on it directly.
        if(barcodeString.length()==BarcodeType.USPS_FULL.length()) {
            barcodeString = barcodeString.substring(8, barcodeString.length());
        }
        return barcodeString;
    }
}
