/*
 * Reads two chute lists, one for each dock type, and merges them into one map keyed by the chute
 * text followed by the dock type value. So the same chute can appear once for each type. Both
 * files are reread on every getChutes call.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.ChuteFile;
import com.peldavan.ground.sort.model.DockType;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChuteFileDaoImpl extends ReadFileDao{
	
	private String confPFchuteFileFullPathName;
	
	private String confPFicVirtualChuteFileFullPathName;
	
	public ChuteFileDaoImpl(String confPFchuteFileFullPathName,
			String confPFicVirtualChuteFileFullPathName) {
		super();
		if (null == confPFchuteFileFullPathName) {
			throw new IllegalArgumentException("Chute File Path and file name can't be null");
		}
		if (null == confPFicVirtualChuteFileFullPathName) {
			throw new IllegalArgumentException("IC Virtual Chute File Path and file name  can't be null");
		}
		this.confPFchuteFileFullPathName = confPFchuteFileFullPathName;
		this.confPFicVirtualChuteFileFullPathName = confPFicVirtualChuteFileFullPathName;
	}
	
	/**
	 * Read the confPFchuteFile and confPFicVirtualChuteFile reference files and put the values in a HashMap.
	 * @return
	 * @throws IOException
	 */
	public Map<String, ChuteFile> getChutes(String siteId) throws IOException {
		List<String> normalChutePlan = super.readFileToList(confPFchuteFileFullPathName);
		List<String> icChutePlan = super.readFileToList(confPFicVirtualChuteFileFullPathName);
		// The main list is built first and the incompatible list is merged over it. Only identical
		// chute+dockType strings collide, and then the incompatible entry wins.
		Map<String, ChuteFile> chuteFileMap = buildChuteFileMap(siteId, DockType.MAIN.value(), normalChutePlan);
		chuteFileMap.putAll(buildChuteFileMap(siteId, DockType.INCOMPATIBLE.value(), icChutePlan));
				
		return chuteFileMap;
	}
	
	/**
	 * Build ChuteFileMap.
	 * @param dockType
	 * @param chutes
	 * @return
	 */
    private Map<String, ChuteFile> buildChuteFileMap(String siteId, String dockType, List<String> chutes) {
        Map<String, ChuteFile> chuteFileMap = new HashMap<String, ChuteFile>();
        
        for(String chute : chutes) {
        	// Each whole line is taken as the chute, so line "105" gives key "105" followed by the
        	// dock type value. Duplicate lines collapse into one entry.
        	chuteFileMap.put(chute+dockType, new ChuteFile(siteId, dockType, chute));
        }
        return chuteFileMap;
    }
}
