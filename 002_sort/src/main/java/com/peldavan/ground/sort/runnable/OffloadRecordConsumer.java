/*
 * Offloads each scan record by writing it through the offload DAO and then updating trailer load
 * accounting with the write's response. For hazmat packages it also sends hazmat accounting. An
 * attempt that fails with IssException is retried after a pause, up to retryThreshold extra
 * attempts, after which the record is logged and skipped. Other exceptions propagate to the base
 * run loop.
 */
package com.peldavan.ground.sort.runnable;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class OffloadRecordConsumer extends BaseOffloadRecordConsumer {
    // default to retry once
    private long retryThreshold = 1;
    /**
     * Milliseconds slept between a failed attempt and the next one.
     */
    private long retrySleepTime = 500;

    private static final Logger LOG = Logger.getLogger(OffloadRecordConsumer.class);

    @Override
    protected void doOffload(IssScanOffload scanOffload) throws Exception {
        boolean done = false;
        int retries = 0;

        while (!done) {
            try {
                processOffloadRecord(scanOffload);
                done = true;
            } catch (IssException ex) {
                // retries counts earlier failed attempts. With the default threshold of 1, attempt
                // one fails at retries 0 and sleeps, then attempt two fails at retries 1 and gives
                // up, so there are two attempts in total.
                if (retries == retryThreshold) {
                    LOG.warn("Offload failed " + retryThreshold + " times for site [" + scanOffload.getSiteId()
                            + "], barcode [" + getBarcodeValSafe(scanOffload) + "], criteria ["
                            + scanOffload.getSortCriteria() + "] skipping offload.");
                    done = true;
                } else {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Offload failed for " + scanOffload.getSiteId() + "-"
                                + getBarcodeValSafe(scanOffload) + "-" + scanOffload.getSortCriteria()
                                + " - attempting to resend", ex);
                    }
                    Thread.sleep(retrySleepTime);
                }
            }
            // Also incremented after a success, but done already ends the loop in that case.
            retries++;
        }
    }

    /**
     * Each retry reruns every step from the start, so a write that succeeded before a later step
     * failed is sent again.
     */
    private void processOffloadRecord(IssScanOffload scanOffload) throws MessageParseException, IssException {

        // Both accounting updates take this write response, so the write must come first.
        ScanOffloadMetResponse scanOffloadMetResponse = offloadWriteDao.updateScanOffloadRecord(
                scanOffload.getSiteName(), scanOffload);
        trailerLoadAccountingDao.updateTrailerLoadAccounting(scanOffload.getSiteName(), scanOffload,
                scanOffloadMetResponse);

        // Only a hazmat flag of Y, in any case, goes on to hazmat accounting; null or any other
        // value returns after trailer accounting.
        if (!StringUtils.equalsIgnoreCase("Y",
                scanOffload.getPackageDetails().getHazmatFlag())) {
            return;
        }

        hazmatAccountingDao.sendHazmatAccounting(scanOffload.getSiteName(), scanOffload, scanOffloadMetResponse);
    }

    // //////////////////////
    // Getters - Setters //
    // //////////////////////

    public long getRetryThreshold() {
        return retryThreshold;
    }

    public void setRetryThreshold(long retryThreshold) {
        this.retryThreshold = retryThreshold;
    }

    public long getRetrySleepTime() {
        return retrySleepTime;
    }

    public void setRetrySleepTime(long retrySleepTime) {
        this.retrySleepTime = retrySleepTime;
    }

}
