/*
 * Declares a single send operation taking a site id, a scan offload and its response; failures
 * surface as MessageParseException or IssException.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.IssException;

public interface HazmatAccountingDao {
  void sendHazmatAccounting(String siteId, IssScanOffload scanOffload, ScanOffloadMetResponse response)
      throws MessageParseException, IssException;
}
