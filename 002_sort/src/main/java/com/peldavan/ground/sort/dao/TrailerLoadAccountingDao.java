package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;

/**
 *  Save scan offload data to ISS MET database.
 */
public interface TrailerLoadAccountingDao {

    /**
     *  Done for each scan received, along with associating this scan with a task.
     *  
     * @param siteId
     * @param issScanOffload
     * @param scanOffloadMetResponse
     * @throws MessageParseException
     * @throws IssException
     */
    void updateTrailerLoadAccounting(String siteId, IssScanOffload issScanOffload, ScanOffloadMetResponse scanOffloadMetResponse)
            throws MessageParseException, IssException;
}
