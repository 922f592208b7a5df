/*
 * Keeps an in-memory map of valid chute and dock type pairs for each configured site, built from
 * two files, and answers lookups from it. run is called repeatedly as a Runnable and reloads every
 * site's map through ChuteFileDaoImpl when either file has changed since the last completed run
 * began. isValidChute and getChuteFileCount only read the maps. Each site's map is built whole
 * before it is put into the ConcurrentHashMap, so a reader sees either the old map or the new one.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.ChuteFile;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.SiteDetailsService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class ChuteFileDaoCacheImpl implements ChuteFileDao,Runnable {

	@Autowired
	SiteDetailsService siteDetailsService;
	
	@Autowired
	ChuteFileDaoImpl chuteFileDaoImpl;

	private String FILE_CHUTE_FILE = "confPFchuteFile";

	private String FILE_IC_VIRTUAL_CHUTE_FILE = "confPFicVirtualChuteFile";

	private String commonDirectoryPath = "/var/fedex/iss/common/";
	
	/**
	 * Maps a site id to that site's entries, keyed by chute followed by dock type. Inner maps are
	 * replaced whole and are never edited.
	 */
	Map<String, Map<String, ChuteFile>> chuteFileMasterMap;

	/**
	 * Starts at -1, so the first run reloads whenever either file exists.
	 */
	private long lastPollerRun;
	
	private static Logger LOG = Logger.getLogger(ChuteFileDaoCacheImpl.class);
	
	// Initialize empty to prevent possible NPE
	public ChuteFileDaoCacheImpl() {
		chuteFileMasterMap = new ConcurrentHashMap<String, Map<String, ChuteFile>>();
		lastPollerRun = -1;
	};

	@Override
	public void run() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Beginning Update for " + FILE_CHUTE_FILE + " and " + FILE_IC_VIRTUAL_CHUTE_FILE + " file contents");
		}
		try {
			// Taken before the files are read, so a change made while loading is seen by the next run.
			long pollerRun = System.currentTimeMillis();
			List<SiteDetails> siteDetails = siteDetailsService.getConfiguredSiteList();
			
			for (String siteId : getSiteIdList(siteDetails)) {
				 // Rechecked for each site against the same lastPollerRun, so normally all sites
				 // reload together. Every site's map comes from the same two files and differs
				 // only in the site id stamped into each ChuteFile.
				 if(AreFilesCurrent()) {
					 LOG.info("Replacing " + FILE_CHUTE_FILE + " and " + FILE_IC_VIRTUAL_CHUTE_FILE + " file contents for " + siteId);
					 chuteFileMasterMap.put(siteId, chuteFileDaoImpl.getChutes(siteId));		 
					 LOG.info("Loaded " + chuteFileMasterMap.get(siteId).size() + " Records from "+ FILE_CHUTE_FILE + " and " + FILE_IC_VIRTUAL_CHUTE_FILE + " file for "+ siteId); 
				 }
			}
			// Reached only when no site failed. After an exception, lastPollerRun keeps its old
			// value and the next run reloads, while sites already replaced in this run keep their
			// new maps.
			lastPollerRun = pollerRun;
			LOG.info("Successfully updated " + FILE_CHUTE_FILE + " and " + FILE_IC_VIRTUAL_CHUTE_FILE + " file contents");
		} catch (Exception e) {
			LOG.error("Exception refreshing " + FILE_CHUTE_FILE + " and " + FILE_IC_VIRTUAL_CHUTE_FILE + " file contents", e);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("Ending Update for " + FILE_CHUTE_FILE + " and " + FILE_IC_VIRTUAL_CHUTE_FILE + " file contents");
		}
	}

	private List<String> getSiteIdList(List<SiteDetails> siteDetails) {
		ArrayList<String> siteIdStrings = new ArrayList<String>(siteDetails.size());
		for (SiteDetails site : siteDetails) {
			siteIdStrings.add(site.getSiteId());
		}
		return siteIdStrings;
    }
	
	public boolean isValidChute(String siteId, String chute, String dockType) throws IssException{
		if(StringUtils.isBlank(siteId)){
			throw new IssException("NOT_CONFIGURED");
		}
		
		// The lookup key must be built exactly as chute+dockType. A pair that is not present, or a
		// site with no loaded map, gives false.
		Map<String,ChuteFile> chuteParamsMap = chuteFileMasterMap.get(siteId);
		return chuteParamsMap != null && (chuteParamsMap.get(chute+dockType)) != null;
	}
	
	/**
	 * Counts entries from both files together. An unknown site gives 0; a null siteId makes
	 * ConcurrentHashMap.get throw NullPointerException.
	 */
	public int getChuteFileCount(String siteId) throws IssException{//NOSONAR
		Map<String,ChuteFile> chuteParamsMap = chuteFileMasterMap.get(siteId);
		if (chuteParamsMap != null){
			return chuteParamsMap.size();
		}else{
			return 0;
		}
	}

	/**
	 * True if either file was modified after the last completed run began. A missing file counts
	 * as unchanged.
	 */
	boolean AreFilesCurrent() {
		return FileUtils.isFileNewer(new File(commonDirectoryPath + FILE_CHUTE_FILE), lastPollerRun) ||
		FileUtils.isFileNewer(new File(commonDirectoryPath + FILE_IC_VIRTUAL_CHUTE_FILE), lastPollerRun);
	}

	public String getFILE_CHUTE_FILE() {
		return FILE_CHUTE_FILE;
	}

	/**
	 * Changes only the name the modification check looks at; the files actually read are the paths
	 * fixed in ChuteFileDaoImpl's constructor.
	 */
	public void setFILE_CHUTE_FILE(String fILE_CHUTE_FILE) {
		this.FILE_CHUTE_FILE = fILE_CHUTE_FILE;
	}

	public String getFILE_IC_VIRTUAL_CHUTE_FILE() {
		return FILE_IC_VIRTUAL_CHUTE_FILE;
	}

	public void setFILE_IC_VIRTUAL_CHUTE_FILE(String fILE_IC_VIRTUAL_CHUTE_FILE) {
		this.FILE_IC_VIRTUAL_CHUTE_FILE = fILE_IC_VIRTUAL_CHUTE_FILE;
	}

	public String getCommonDirectoryPath() {
		return commonDirectoryPath;
	}

	public void setCommonDirectoryPath(String commonDirectoryPath) {
		this.commonDirectoryPath = commonDirectoryPath;
	}
}
