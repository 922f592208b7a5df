package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.service.IssException;

/**
 * Remote check of whether the dock of a site is loaded.
 */
public interface DockLoadedDao {
  /*
   * Asks the server whether a dock is loaded up. The server looks up if the dock is loaded up from its database and returns that to us.
   */

  boolean isDockLoaded(String siteName) throws MessageParseException, IssException;
}
