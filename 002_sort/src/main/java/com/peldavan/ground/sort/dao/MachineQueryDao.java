package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.service.IssException;

/**
 * Remote check of whether the server is active for a site and machine.
 */
public interface MachineQueryDao {
  /**
   * Asks the server for the status of the machine.
   */

  boolean isServerActive(String siteId, String machineId) throws MessageParseException, IssException;
}
