/*
 * Declares queueing of scan-offload records and a lookup of one record by sort id and tu id, which
 * may raise data-access and SQL errors.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssScanOffload;

import java.sql.SQLException;

import org.springframework.dao.DataAccessException;

public interface OffloadService {
	public void offloadScanRecordUpdate(IssScanOffload offloadRecord) throws IssException, InterruptedException;
	public IssScanOffload offloadScanRecordQuery(String sortId,String tuId) throws IssException, MessageParseException, DataAccessException, SQLException;
}
