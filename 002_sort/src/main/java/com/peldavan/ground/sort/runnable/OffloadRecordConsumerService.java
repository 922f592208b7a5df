/*
 * Starts and stops the offload consumers and reports on the offload queue. start submits the same
 * OffloadRecordConsumer instance corePoolSize times to the executor, so every worker thread shares
 * one serverActive flag and one queue. run only measures queue depth and logs to the OVO log when
 * the depth passes the threshold. shutdownConsumers clears the shared flag so the workers finish
 * the queue, then asks ThreadUtil to shut the executor's pool down. flushQueueToFile removes the
 * remaining records and returns their count.
 */
package com.peldavan.ground.sort.runnable;

import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.utils.ThreadUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

public class OffloadRecordConsumerService implements Runnable {

    ThreadPoolTaskExecutor executor;
    OffloadRecordConsumer offloadRecordConsumer;
    BlockingQueue<IssScanOffload> offloadRecordQueue = null;

    /**
     * Number of consumer tasks that start submits to the executor.
     */
    private int corePoolSize = 20;
    /**
     * checkQueueDepth logs a warning when the queue size is above this value; a size of exactly
     * 3000 logs nothing and 3001 logs.
     */
    private int offloadQueueDepthThreshold = 3000;

    private static final Logger LOG = Logger.getLogger(OffloadRecordConsumerService.class);
    private static final Logger OVOLOG = Logger.getLogger("OVO_LOG");

    public void start() {
        // The executor and the consumer must be set first. Each submission runs the consumer's
        // loop until its flag clears and the queue is empty.
        for (int i = 0; i < corePoolSize; i++) {
            getExecutor().execute(offloadRecordConsumer);
        }

    }

    public void run() {
        checkQueueDepth();
    }

    /**
     * Check the queue depth for the offloadRecordQueue.
     * 
     * @return the queue depth
     */
    public int checkQueueDepth() {
        // size() is a snapshot that producers and consumers may change right after it is taken.
        int size = offloadRecordQueue.size();

        if (size > offloadQueueDepthThreshold) {
            OVOLOG.info("Offload queue depth " + size + " exceeds warning threshold of " + offloadQueueDepthThreshold);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Current queue depths:  Offload " + size);
        }
        return size;
    }

    public void shutdownConsumers() {
        // wait for the offloadRecordQueue to empty
        LOG.info("Shutting down offloadRecordConsumer");
        // One call stops every worker because they all share this instance. Each worker exits once
        // the queue drains and its current poll returns.
        offloadRecordConsumer.setServerActive(false);

        // Attempt to shutdown using the executor
        ThreadUtil.shutdownExecutorService(executor.getThreadPoolExecutor(), "offloadRecordConsumerExecutor");
    }

    public int flushQueueToFile() {
        int processed = 0;

        try {
            // Polls with a 5 ms wait and stops at the first empty poll. Each record taken is
            // removed from the queue and only counted.
            IssScanOffload offloadRecord = offloadRecordQueue.poll(5, TimeUnit.MILLISECONDS);

            while (offloadRecord != null) {
                processed++;
                offloadRecord = offloadRecordQueue.poll(5, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException ie) {
            LOG.error("Flush scan offload queue to file Interrupted");
        } finally {
            // Logged in finally, so the count taken so far is reported even after an interruption.
            LOG.info("Flush scan offload queue complete - wrote " + processed + " records to file");
        }

        return processed;
    }

    // Setters/Getters

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public void setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
    }

    public void setExecutor(ThreadPoolTaskExecutor executor) {
        this.executor = executor;
    }

    public ThreadPoolTaskExecutor getExecutor() {
        return executor;
    }

    public void setOffloadRecordConsumer(OffloadRecordConsumer offloadRecordConsumer) {
        this.offloadRecordConsumer = offloadRecordConsumer;
    }

    public OffloadRecordConsumer getOffloadRecordConsumer() {
        return offloadRecordConsumer;
    }

    public BlockingQueue<IssScanOffload> getOffloadRecordQueue() {
        return offloadRecordQueue;
    }

    public void setOffloadRecordQueue(BlockingQueue<IssScanOffload> offloadRecordQueue) {
        this.offloadRecordQueue = offloadRecordQueue;
    }

    public int getOffloadQueueDepthThreshold() {
        return offloadQueueDepthThreshold;
    }

    public void setOffloadQueueDepthThreshold(int offloadQueueDepthThreshold) {
        this.offloadQueueDepthThreshold = offloadQueueDepthThreshold;
    }
}
