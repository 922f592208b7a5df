package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;

/**
 * Remote lookup of a package assignment. Failures surface as MessageParseException or
 * IssException, and the caller must handle both.
 */
public interface AssignmentDao {
  /*
   * Asks the server for a package assignment. The server looks up the assignment from its database and returns that to us.
   */
  IssAssignment queryAssignment(String machineName, String deviceType, String sorterId, String dockType,
      String autoSwakFlag, double scaleWeight, String imageId, String sendingApp, OpenPackage openPackage)
      throws MessageParseException, IssException; //NOSONAR
}
