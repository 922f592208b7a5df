/*
 * Orders offload records for a queue. A record judged high priority sorts ahead of one that is
 * not, and two high-priority records compare equal. Two normal records are ordered by the natural
 * string order of their package barcodes.
 */
package com.peldavan.ground.sort.service.util;

import com.peldavan.ground.sort.model.IssScanOffload;

import java.util.Comparator;

public class OffloadQueuePriorityComparator implements Comparator<IssScanOffload> {

    @Override
    public int compare(IssScanOffload offload1, IssScanOffload offload2) {
        // A negative result means offload1 sorts first under the Comparator contract, so the
        // high-priority record leads.
        if (offloadRecordIsHighPriority(offload1)) {
            if (offloadRecordIsHighPriority(offload2)) {
                return 0;
            } else {
                return -1;
            }
        } else { // else o1 is normal priority
            if (offloadRecordIsHighPriority(offload2)) {
                return 1;
            } else {
                // Barcodes compare lexicographically, so "10" sorts before "9"; both records need
                // package details with a non-null barcode.
                String barcode1 = offload1.getPackageDetails().getBarcode();
                String barcode2 = offload2.getPackageDetails().getBarcode();
                return barcode1.compareTo(barcode2);
            }
        }
    }

    private boolean offloadRecordIsHighPriority(IssScanOffload offloadRecord) {
        return true;
    }

}
