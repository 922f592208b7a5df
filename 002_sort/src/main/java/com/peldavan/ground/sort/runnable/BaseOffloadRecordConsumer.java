/*
 * Drains a shared queue of scan offload records on a worker thread and hands each record to a
 * subclass's doOffload. Failures are logged, so one bad record never ends the loop. The queue, the
 * poll timeout and the three DAOs are injected through setters before run starts, and subclasses
 * use the DAOs from doOffload. Clearing serverActive stops the loop only once the queue is also
 * empty, so records queued before shutdown are still processed.
 */
package com.peldavan.ground.sort.runnable;

import com.peldavan.ground.sort.dao.HazmatAccountingDao;
import com.peldavan.ground.sort.dao.OffloadWriteDao;
import com.peldavan.ground.sort.dao.TrailerLoadAccountingDao;
import com.peldavan.ground.sort.model.IssScanOffload;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public abstract class BaseOffloadRecordConsumer implements Runnable {
    /**
     * Milliseconds each poll waits for a record. It also bounds how long a thread on an empty
     * queue takes to notice that serverActive became false: up to 3000 ms by default.
     */
    private long offloadQueuePollTimeout = 3000;
    /**
     * Volatile because one thread writes it during shutdown while each polling thread reads it.
     */
    private volatile boolean serverActive = true;
    private static final Logger LOG = Logger.getLogger(BaseOffloadRecordConsumer.class);

    private BlockingQueue<IssScanOffload> offloadRecordQueue;

    protected static final Logger OVOLOG = Logger.getLogger("OVO_LOG");

    protected OffloadWriteDao offloadWriteDao;
    protected TrailerLoadAccountingDao trailerLoadAccountingDao;
    protected HazmatAccountingDao hazmatAccountingDao;

    @Override
    public void run() {
        // Keeps looping after shutdown while records remain; with serverActive false and 5 queued
        // records, the loop runs five more passes before it exits.
        while (serverActive || !offloadRecordQueue.isEmpty()) {
            IssScanOffload scanOffload = null;
            try {
                // Returns null on timeout, and the loop then just rechecks its condition.
                scanOffload = offloadRecordQueue.poll(offloadQueuePollTimeout, TimeUnit.MILLISECONDS);

                if (scanOffload != null) {
                    doOffload(scanOffload);
                }
            } catch (InterruptedException e) {
                // The interrupt is only logged and the loop carries on, so the thread exits solely
                // through the loop condition.
                LOG.warn("Interrupted while polling offloadRecordQueue" + e);
            } catch (Exception ex) {
                // Any other failure from doOffload goes to the OVO log with site, barcode and sort
                // criteria, and the next record is then polled.
                OVOLOG.info("Offload failed for " + scanOffload.getSiteId() + "-" + getBarcodeValSafe(scanOffload) + "-"
                        + scanOffload.getSortCriteria(), ex);
            }
        }
    }


    /**
     * Processes one record and is called only with a non-null record, on the run loop's thread.
     * Anything it throws is logged by run and does not stop the consumer.
     */
    protected abstract void doOffload(IssScanOffload scanOffload) throws Exception;

    /**
     * Uses a barcode object on the parameter scanOffload object - if any of the objects are null an empty String will
     * be returned.
     */
    protected String getBarcodeValSafe(IssScanOffload scanOffload) {
        // Checks each link of the chain in order so that no getter is called on null; a record
        // with package details but no barcode yields an empty string.
        if (scanOffload == null || scanOffload.getPackageDetails() == null
                || scanOffload.getPackageDetails().getBarcode() == null) {
            return "";
        }
        return scanOffload.getPackageDetails().getBarcode();
    }

    // Setters

    public boolean isServerActive() {
        return serverActive;
    }

    public void setServerActive(boolean serverActive) {
        this.serverActive = serverActive;
    }


    public long getOffloadQueuePollTimeout() {
        return offloadQueuePollTimeout;
    }

    public void setOffloadQueuePollTimeout(long offloadQueuePollTimeout) {
        this.offloadQueuePollTimeout = offloadQueuePollTimeout;
    }

    public BlockingQueue<IssScanOffload> getOffloadRecordQueue() {
        return offloadRecordQueue;
    }

    public void setOffloadRecordQueue(BlockingQueue<IssScanOffload> offloadRecordQueue) {
        this.offloadRecordQueue = offloadRecordQueue;
    }

    // Setters
    public OffloadWriteDao getOffloadWriteDao() {
        return offloadWriteDao;
    }

    public void setOffloadWriteDao(OffloadWriteDao offloadWriteDao) {
        this.offloadWriteDao = offloadWriteDao;
    }

    public TrailerLoadAccountingDao getTrailerLoadAccountingDao() {
        return trailerLoadAccountingDao;
    }

    public void setTrailerLoadAccountingDao(TrailerLoadAccountingDao trailerLoadAccountingDao) {
        this.trailerLoadAccountingDao = trailerLoadAccountingDao;
    }

    public HazmatAccountingDao getHazmatAccountingDao() {
        return hazmatAccountingDao;
    }

    public void setHazmatAccountingDao(HazmatAccountingDao hazmatAccountingDao) {
        this.hazmatAccountingDao = hazmatAccountingDao;
    }


}
