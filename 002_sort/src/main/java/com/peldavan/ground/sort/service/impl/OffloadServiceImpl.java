/*
 * Puts scan-offload records on an injected bounded queue. A record goes on only if it carries a
 * non-blank track id, and then only when the queue is under its depth threshold or the record
 * counts as high priority. A record the queue cannot accept within 200 ms becomes an IssException.
 * A record without a track id is dropped, with a debug log.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.OffloadService;

import java.sql.SQLException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;

public class OffloadServiceImpl implements OffloadService {
	
	Logger LOGGER = Logger.getLogger(OffloadServiceImpl.class);
	
    /**
     * Both the queue and the threshold are injected by bean name.
     */
    @Resource(name="offloadRecordQueue")
	BlockingQueue<IssScanOffload> offloadRecordQueue;

    @Autowired @Resource(name="offloadRecordQueueDepth")
    Integer queueDepthThreshold;

    @Override
	public void offloadScanRecordUpdate(IssScanOffload offloadRecord) throws IssException, InterruptedException {
		if(isValidOffloadRecord(offloadRecord)){
			// For example, with a threshold of 500, size 499 passes the depth test, while size 500
			// fails it and leaves the decision to the priority test.
			if (queueIsUnderDepthThreshold() || offloadRecordIsHighPriority(offloadRecord)) {
				// offer waits up to 200 ms for space and returns false if the queue stays full,
				// which becomes an IssException naming the track id. An interrupt during the wait
				// propagates as InterruptedException.
				if(!offloadRecordQueue.offer(offloadRecord, 200, TimeUnit.MILLISECONDS)){
					throw new IssException("ISS_DEFAULT", "Error placing offloadRecord for Barcode [" + getBarcodeValSafe(offloadRecord) + "] on queue to be offloaded.");
				}
			}
		}else{
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Discarding record from site ["+offloadRecord.getSiteId()+"], device["+offloadRecord.getDeviceNumber()+"]");
			}
		}
	}
	
	private boolean isValidOffloadRecord(IssScanOffload offloadRecord) {
		return StringUtils.isNotBlank(getBarcodeValSafe(offloadRecord));
	}

	private boolean offloadRecordIsHighPriority(IssScanOffload offloadRecord) {
		return true;
	}

	private boolean queueIsUnderDepthThreshold() {
		// queueDepthThreshold is unboxed here, so it must be injected and non-null.
		return offloadRecordQueue.size() < queueDepthThreshold;
	}

	@Override
	public IssScanOffload offloadScanRecordQuery(String sortId,String tuId) throws IssException, MessageParseException, DataAccessException, SQLException {
		return new IssScanOffload();
	}

	private String getBarcodeValSafe(IssScanOffload scanOffload) {
		// Each link is null-checked, so a null record, null package details or null track id all
		// yield "", which counts as invalid.
		if(scanOffload != null && scanOffload.getPackageDetails() != null && scanOffload.getPackageDetails().getTrackId() != null){
			return scanOffload.getPackageDetails().getTrackId();
		}
		else{
			return "";
		}
	}

}
