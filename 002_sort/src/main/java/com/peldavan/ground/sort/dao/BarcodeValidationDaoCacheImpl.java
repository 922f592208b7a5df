/*
 * Validates a site's barcodes in three stages: two format checks, then length and start-sequence
 * rules held in memory for each site. run is called repeatedly as a Runnable and reloads every
 * configured site's rules through BarcodeValidationDaoImpl when the file has changed since the
 * last completed run began. If a run throws, lastPollerRun is not advanced, so the next run loads
 * again. validateBarcode and getValidLabelFileCount only read the per-site maps.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.BarcodeType;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.model.ValidLabelData;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.SiteDetailsService;
import com.peldavan.ground.sort.service.util.BarcodeUtils;
import com.peldavan.ground.sort.utils.IssSortParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class BarcodeValidationDaoCacheImpl implements BarcodeValidationDao,Runnable {

	@Autowired
	SiteDetailsService siteDetailsService;
	
	@Autowired
	BarcodeValidationDaoImpl barcodeValidationDaoImpl;

	@Autowired
	private IssSortParams sortParams;

	private String VALID_LABEL_FILE = "confPFvalidLabelFile";

	private String commonDirectoryPath = "/var/fedex/iss/common/";
	
	/**
	 * Maps a site id to that site's rules, keyed by length followed by start sequence. Each inner
	 * map is fully built before it is put here and is never edited afterwards, so a reader sees
	 * either the old rules or the new ones.
	 */
	Map<String, Map<String, ValidLabelData>> confPFvalidLabelFileMasterMap;

	/**
	 * Starts at -1, so the first run loads whenever the file exists.
	 */
	private long lastPollerRun;
	private static Logger LOG = Logger.getLogger(BarcodeValidationDaoCacheImpl.class);
	
	// Initialize empty to prevent possible NPE
	public BarcodeValidationDaoCacheImpl() {
		confPFvalidLabelFileMasterMap = new ConcurrentHashMap<String, Map<String, ValidLabelData>>();
		lastPollerRun = -1;
	};

	@Override
	public void run() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Beginning Update for " + VALID_LABEL_FILE + " file contents");
		}
		try {
			// Taken before the file is read, so a change made while loading is seen by the next run.
			long pollerRun = System.currentTimeMillis();
			List<SiteDetails> siteDetails = siteDetailsService.getConfiguredSiteList();
			
			for (String siteId : getSiteIdList(siteDetails)) {
				 if(IsFileCurrent()) {
					 LOG.info("Replacing " + VALID_LABEL_FILE + " file contents for " + siteId);
					 // Every site reads the same file. The site id is only stamped into each
					 // ValidLabelData.
					 confPFvalidLabelFileMasterMap.put(siteId, barcodeValidationDaoImpl.getLabelData(siteId));	
					 LOG.info("Loaded " + confPFvalidLabelFileMasterMap.get(siteId).size() + " Records from "+ VALID_LABEL_FILE + " file for "+ siteId); 
				 }
			}
			lastPollerRun = pollerRun;
			LOG.info("Successfully updated " + VALID_LABEL_FILE + " file contents");
		} catch (Exception e) {
			LOG.error("Exception refreshing " + VALID_LABEL_FILE + " file contents", e);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("Ending Update for " + VALID_LABEL_FILE + " file contents");
		}
	}

	private List<String> getSiteIdList(List<SiteDetails> siteDetails) {
		ArrayList<String> siteIdStrings = new ArrayList<String>(siteDetails.size());
		for (SiteDetails site : siteDetails) {
			siteIdStrings.add(site.getSiteId());
		}
		return siteIdStrings;
    }
	
	/**
	 * The checks run cheapest first and stop at the first failure. So the blank-siteId
	 * IssException is raised only for a barcode that already passed both format checks; a
	 * malformed barcode with a blank siteId simply returns false.
	 */
	@Override
	public boolean validateBarcode(String siteId, String barcode) throws IssException{

		if (!BarcodeUtils.isBarcodeValid(barcode)) {
			return false;
		}
		if (!allowAlphaNumeric(barcode)) {
			return false;
		}
		return conformsToRulesInConfPFvalidLabelFile(siteId, barcode);
	}

	/**
	 * Determine if barcode is alphanumeric. Return true if valid, false if not.
	 * 
	 * @return
	 */
	private boolean allowAlphaNumeric(String barcode) {
		// Competitor barcodes may mix letters and digits; every other barcode must be digits only.
		return (BarcodeUtils.isCompetitor(barcode) ? StringUtils.isAlphanumeric(barcode) : StringUtils.isNumeric(barcode));
	}

	/**
	 * Determines if barcode conforms to rules in confPFvalidLabelFile.
	 * Return true if valid, false if not.
	 * @return 
	 * @throws IssException 
	 */
	private boolean conformsToRulesInConfPFvalidLabelFile(String siteId, String barcode) throws IssException {
		if(StringUtils.isBlank(siteId)){
			throw new IssException("NOT_CONFIGURED");
		}		
		Map<String,ValidLabelData> confPFvalidLabelFileMap = confPFvalidLabelFileMasterMap.get(siteId);
		// A site whose rules are not loaded rejects every barcode.
		if (confPFvalidLabelFileMap == null) {
			return false;
		}
		// Iterates in HashMap order and stops at the first rule of matching length that settles
		// the result: a refused 12-character barcode, a "-" start sequence, or a matching prefix.
		// A rule with the right length but a different prefix passes to the next rule, and if no
		// rule matches the result is false.
		for(String labelKey : confPFvalidLabelFileMap.keySet()) {
			if(barcode.length() == confPFvalidLabelFileMap.get(labelKey).getBarcodeLength()) {
				// Example: with ACCEPT_I2OF5 set to "n" and any length-12 rule loaded, every
				// 12-character barcode returns false here, whatever its prefix.
				if(isI2of5Refused(barcode)){
					return false;
				}else{
					if(confPFvalidLabelFileMap.get(labelKey).getStartSequence().startsWith("-")){
						return true; // if this is set, any barcode is allowed.
					}else{
						if(barcode.startsWith(confPFvalidLabelFileMap.get(labelKey).getStartSequence())) { 
							// A barcode of the USPS_FULL length must also parse as a USPS barcode;
							// a matching prefix alone does not pass it.
							if(barcode.length() == BarcodeType.USPS_FULL.length()) {
								return BarcodeUtils.isUsps(BarcodeUtils.parseFullUspsBarcodeString(barcode)); 
							}
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	private boolean isI2of5Refused(String barcode) {
		// The value is compared case-insensitively, so "N" and "n" both refuse 12-character
		// barcodes and any other value accepts them.
		return(barcode.length() == 12 && sortParams.getSystemParameter("ACCEPT_I2OF5").equalsIgnoreCase("N"));
	}
	
	/**
	 * An unknown site gives 0. A null siteId makes ConcurrentHashMap.get throw
	 * NullPointerException.
	 */
	public int getValidLabelFileCount(String siteId) throws IssException{//NOSONAR
		Map<String,ValidLabelData> confPFvalidLabelFileMap = confPFvalidLabelFileMasterMap.get(siteId);
		if (confPFvalidLabelFileMap != null){
			return confPFvalidLabelFileMap.size();
		}else{
			return 0;
		}
	}

	/**
	 * True only if the file was modified after the last completed run began. A missing file gives false.
	 */
	boolean IsFileCurrent() {
		return FileUtils.isFileNewer(new File(commonDirectoryPath + VALID_LABEL_FILE), lastPollerRun);
	}

	public String getVALID_LABEL_FILE() {
		return VALID_LABEL_FILE;
	}

	/**
	 * Changes only the name the modification check looks at; the file actually read is the path
	 * given to BarcodeValidationDaoImpl's constructor.
	 */
	public void setVALID_LABEL_FILE(String vALID_LABEL_FILE) {
		this.VALID_LABEL_FILE = vALID_LABEL_FILE;
	}

	public String getCommonDirectoryPath() {
		return commonDirectoryPath;
	}

	public void setCommonDirectoryPath(String commonDirectoryPath) {
		this.commonDirectoryPath = commonDirectoryPath;
	}


}
