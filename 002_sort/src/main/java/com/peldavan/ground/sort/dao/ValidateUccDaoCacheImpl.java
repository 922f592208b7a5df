/*
 * Keeps an in-memory, per-site cache of UCC shippers and answers barcode validation from it. Each
 * call to run() gets the configured sites and checks whether the shipper file changed since the
 * last successful run. If it did, run() rebuilds every site's map through ValidateUccDaoImpl and
 * replaces it whole. Lookups read the ConcurrentHashMap without locking, so a query sees either a
 * site's old map or its new one.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.model.UccShipper;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.SiteDetailsService;
import com.peldavan.ground.sort.service.util.BarcodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class ValidateUccDaoCacheImpl implements ValidateUccDao, Runnable {
   @Autowired SiteDetailsService siteDetailsService;
   @Autowired ValidateUccDaoImpl validateUccDaoImpl;

   private String FILE_UCC_SHIPPERS = "asgnPFuccShippers";
   private String commonDirectoryPath = "/var/fedex/iss/common/";
   // outer Map key = siteId, inner Map key = characters 3-11 of barcode
   Map<String, Map<String, UccShipper>> asgnPFuccShippersMasterMap = new ConcurrentHashMap<String, Map<String, UccShipper>>();
   /**
    * Starts at -1, so the first check treats any existing file as newer and loads it.
    */
   private long lastPollerRun = -1;
   private static Logger LOG = Logger.getLogger(ValidateUccDaoCacheImpl.class);

   @Override
   public void run() {
      if (LOG.isDebugEnabled()) LOG.debug("Beginning Update for " + FILE_UCC_SHIPPERS + " file contents");
      try {
         // Taken before the file is read, so a change made while loading is seen by the next run.
         long pollerRun = System.currentTimeMillis();
         List<SiteDetails> siteDetails = siteDetailsService.getConfiguredSiteList();
         for (String siteId : getSiteIdList(siteDetails)) {
            // lastPollerRun only moves after the loop, so every site sees the same cutoff within
            // one run.
            if (AreFilesCurrent()) {
               LOG.info("Replacing " + FILE_UCC_SHIPPERS + " file contents for " + siteId);
               asgnPFuccShippersMasterMap.put(siteId, validateUccDaoImpl.getUccShippers(siteId));
               LOG.info("Loaded " + asgnPFuccShippersMasterMap.get(siteId).size() + " Records from " + FILE_UCC_SHIPPERS + " file for " + siteId);
            }
         }
         // Only reached if every site loaded. After an exception the old timestamp stays, so the
         // next run retries the whole load.
         lastPollerRun = pollerRun;
         LOG.info("Successfully updated " + FILE_UCC_SHIPPERS + " file contents");
      } catch (Exception e) {
         LOG.error("Exception refreshing " + FILE_UCC_SHIPPERS + " file contents", e);
      }
      if (LOG.isDebugEnabled()) LOG.debug("Ending Update for " + FILE_UCC_SHIPPERS + " file contents");
   }

   private List<String> getSiteIdList(List<SiteDetails> siteDetails) {
      ArrayList<String> siteIdStrings = new ArrayList<String>(siteDetails.size());
      for (SiteDetails site : siteDetails)
         siteIdStrings.add(site.getSiteId());
      return siteIdStrings;
   }

   @Override
   public boolean validateUcc(String siteId, String barcode) throws IssException {
      // A blank site id throws instead of returning false.
      if (StringUtils.isBlank(siteId)) {
         throw new IssException("NOT_CONFIGURED");
      }
      // Only track-2 barcodes can match a UCC shipper.
      if (!BarcodeUtils.isTrack2(barcode)) {
         return false;
      }
      Map<String, UccShipper> asgnPFuccShippersMap = asgnPFuccShippersMasterMap.get(siteId);
      // A site with no loaded map counts as unknown rather than as an error.
      if (asgnPFuccShippersMap == null) {
         return false;
      }
      // The nine characters at indexes 3 to 11 form the key that is matched against the first
      // column of the shipper file.
      return asgnPFuccShippersMap.get(barcode.substring(3, 12)) != null;
   }

   @Override
   public int getUccShippersCount(String siteId) throws IssException {
      Map<String, UccShipper> asgnPFuccShippersMap = asgnPFuccShippersMasterMap.get(siteId);
      // Returns 0 until a map for the site has been loaded.
      if (asgnPFuccShippersMap != null) {
         return asgnPFuccShippersMap.size();
      }
      return 0;
   }
   
  /**
   * True only when the file exists and was modified after the start time of the last successful
   * run.
   */
  boolean AreFilesCurrent(){
     return FileUtils.isFileNewer(new File(commonDirectoryPath + FILE_UCC_SHIPPERS), lastPollerRun);
  }

   public String getFILE_UCC_SHIPPERS() {
      return FILE_UCC_SHIPPERS;
   }

   public void setFILE_UCC_SHIPPERS(String fILE_UCC_SHIPPERS) {
      FILE_UCC_SHIPPERS = fILE_UCC_SHIPPERS;
   }

   public String getCommonDirectoryPath() {
      return commonDirectoryPath;
   }

   public void setCommonDirectoryPath(String commonDirectoryPath) {
      this.commonDirectoryPath = commonDirectoryPath;
   }
}
