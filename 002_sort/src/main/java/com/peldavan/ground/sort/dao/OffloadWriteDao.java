package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;

/**
 * Creates the transactional record for one offload scan. MetAccountingDao and
 * TrailerLoadAccountingDao take the same ScanOffloadMetResponse type that this method returns.
 */
public interface OffloadWriteDao {

    /**
     * Create the transactional record of an offload received from a UCC.
     * 
     * @param siteId is the FedEx Facility identifier used by the MET to segregate various facilities.
     * @param issScanOffload is the offload information used to create the transactional record.
     * @return a MET response providing information about the success of the creation of the offload's transactional record.
     * @throws MessageParseException in the case of any error.
     * @throws IssException 
     */
    ScanOffloadMetResponse updateScanOffloadRecord(String siteId, IssScanOffload issScanOffload)
            throws MessageParseException, IssException;

}
