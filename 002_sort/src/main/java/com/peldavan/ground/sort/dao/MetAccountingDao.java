package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;

/**
 *  MET accounting at 'Assignment' level.
 */

public interface MetAccountingDao {
   

	/**
     *  
     * Updates the MET accounting record of the given assignment.
     *  
     * @param siteId
     * @param issScanOffload
     * @param scanOffloadMetResponse
     * @param assignment
     * @throws IssException
     * @throws MessageParseException
     */
    void updateMetAccounting(String siteId, IssScanOffload issScanOffload,
            ScanOffloadMetResponse scanOffloadMetResponse, IssAssignment assignment) throws MessageParseException, IssException;
}
