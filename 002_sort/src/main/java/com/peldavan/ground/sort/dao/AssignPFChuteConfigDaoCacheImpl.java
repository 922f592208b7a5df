package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.AssignPFChuteConfig;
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

/**
 * In-memory copy of asgnPFchuteConfig per site. Each call to run() reloads it, but only when the
 * file has changed since the last completed run began.
 */
public class AssignPFChuteConfigDaoCacheImpl implements AssignPFChuteConfigDao,Runnable {

	@Autowired
	SiteDetailsService siteDetailsService;
	
	@Autowired
	AssignPFChuteConfigDaoImpl assignPFChuteConfigDaoImpl;

	private String FILE_CHUTE_CONFIG = "asgnPFchuteConfig";

	private String commonDirectoryPath = "/var/fedex/iss/common/";
	
	/**
	 * Outer key is the site id and inner key is the chute. A site's inner map is replaced whole on
	 * reload, never edited in place.
	 */
	Map<String, Map<String, AssignPFChuteConfig>> assignPFchuteConfigMasterMap;

	private long lastPollerRun;
	private static Logger LOG = Logger.getLogger(AssignPFChuteConfigDaoCacheImpl.class);
	
	// Initialize empty to prevent possible NPE
	public AssignPFChuteConfigDaoCacheImpl() {
		assignPFchuteConfigMasterMap = new ConcurrentHashMap<String, Map<String, AssignPFChuteConfig>>();
		// -1 makes the first run load any existing file, because a file's modification time is
		// never below zero.
		lastPollerRun = -1;
	};

	@Override
	public void run() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Beginning Update for " + FILE_CHUTE_CONFIG + " file contents");
		}
		try {
			// Taken before the file is read, so a change made while loading is seen by the next run.
			long pollerRun = System.currentTimeMillis();
			List<SiteDetails> siteDetails = siteDetailsService.getConfiguredSiteList();
			
			for (String siteId : getSiteIdList(siteDetails)) {
				 // Every site checks the same file, and lastPollerRun moves only after the loop,
				 // so either every site reloads or none does.
				 if(IsFileCurrent()) {
					 LOG.info("Replacing " + FILE_CHUTE_CONFIG + " file contents for " + siteId);
					 assignPFchuteConfigMasterMap.put(siteId, assignPFChuteConfigDaoImpl.getChutes(siteId));	
					 LOG.info("Loaded " + assignPFchuteConfigMasterMap.get(siteId).size() + " Records from "+ FILE_CHUTE_CONFIG + " file for "+ siteId); 
				 }
			}
			// Set only when every site loaded without throwing. After a failure the old timestamp
			// stays, so the next run tries again.
			lastPollerRun = pollerRun;
			LOG.info("Successfully updated " + FILE_CHUTE_CONFIG + " file contents");
		} catch (Exception e) {
			// Logged and not rethrown, so the calling thread keeps running. Sites already replaced
			// in this run keep their new maps and the rest keep their old ones.
			LOG.error("Exception refreshing " + FILE_CHUTE_CONFIG + " file contents", e);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("Ending Update for " + FILE_CHUTE_CONFIG + " file contents");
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
	 * A blank siteId is refused. A chute that is not in the site's map, or a site with no loaded
	 * map, returns null.
	 */
	public AssignPFChuteConfig getSorterIdForChute(String siteId, String chute) throws IssException{
		if(StringUtils.isBlank(siteId)){
			throw new IssException("NOT_CONFIGURED");
		}
		Map<String,AssignPFChuteConfig> assignPFchuteConfigMap = assignPFchuteConfigMasterMap.get(siteId);
		return assignPFchuteConfigMap == null ? null : assignPFchuteConfigMap.get(chute);
	}
	
	/**
	 * Returns 0 for a site with no loaded map, e.g. before the first successful run.
	 */
	public int getAssignPFChuteConfigCount(String siteId) throws IssException{//NOSONAR
		Map<String,AssignPFChuteConfig> assignPFchuteConfigMap = assignPFchuteConfigMasterMap.get(siteId);
		if (assignPFchuteConfigMap != null){
			return assignPFchuteConfigMap.size();
		}else{
			return 0;
		}
	}

	/**
	 * True only if the file was modified after the last completed run began. A missing file gives
	 * false, so nothing reloads.
	 */
	boolean IsFileCurrent() {
		return FileUtils.isFileNewer(new File(commonDirectoryPath + FILE_CHUTE_CONFIG), lastPollerRun);
	}

	public String getFILE_CHUTE_CONFIG() {
		return FILE_CHUTE_CONFIG;
	}

	public void setFILE_CHUTE_CONFIG(String fILE_CHUTE_CONFIG) {
		this.FILE_CHUTE_CONFIG = fILE_CHUTE_CONFIG;
	}

	public String getCommonDirectoryPath() {
		return commonDirectoryPath;
	}

	/**
	 * The file path is this value joined directly to the file name, so it must end with a
	 * separator.
	 */
	public void setCommonDirectoryPath(String commonDirectoryPath) {
		this.commonDirectoryPath = commonDirectoryPath;
	}
}
