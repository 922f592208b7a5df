/*
 * Parses the UCC shipper file, one shipper per line, into a map keyed by the first space-separated
 * column, with each entry tagged with the requested site id.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.UccShipper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidateUccDaoImpl extends ReadFileDao {
   private static final String SPACE_DELIMITER = " ";
   private static final int NUM_OF_COLUMNS = 2;
   private String asgnPFuccShippersFullPathName;

   public ValidateUccDaoImpl(String asgnPFuccShippersFullPathName) {
      if (null == asgnPFuccShippersFullPathName) {
         throw new IllegalArgumentException("UCC Shippers File Path and file name can't be null");
      }
      this.asgnPFuccShippersFullPathName = asgnPFuccShippersFullPathName;
   }

   public Map<String, UccShipper> getUccShippers(String siteId) throws IOException {
      return buildUccShippersMap(siteId, super.readFileToList(asgnPFuccShippersFullPathName));
   }

   private Map<String, UccShipper> buildUccShippersMap(String siteId, List<String> asgnPFuccShippers) {
      Map<String, UccShipper> uccShippersMap = new HashMap<String, UccShipper>();
      for (String line : asgnPFuccShippers) {
         // A limit of 3 splits at most twice, so "A B C D" gives A, B and "C D", and only the
         // first two are used. A line with no space has no column 1 and throws.
         String[] column = line.split(SPACE_DELIMITER, (NUM_OF_COLUMNS + 1));
         // If a key repeats, the shipper from the later line replaces the earlier one.
         uccShippersMap.put(column[0], new UccShipper(siteId, column[0], column[1]));
      }
      return uccShippersMap;
   }

}
