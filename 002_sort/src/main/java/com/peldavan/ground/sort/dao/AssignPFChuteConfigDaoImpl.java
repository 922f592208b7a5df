/*
 * Reads the chute configuration file named at construction and turns each line into an
 * AssignPFChuteConfig keyed by its second field. getChutes rereads the whole file through the
 * inherited readFileToList on every call, so each call returns a new map and nothing is cached
 * here.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.AssignPFChuteConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignPFChuteConfigDaoImpl extends ReadFileDao{
	
	private static final String SPACE_DELIMITER = " ";
	private static final int NUM_OF_COLUMNS = 3;
	
	private String asgnPFchuteConfigFullPathName;
	
	/**
	 * The path is fixed for the object's life, and a null path fails at construction rather than
	 * at the first read.
	 */
	public AssignPFChuteConfigDaoImpl(String asgnPFchuteConfigFullPathName) {
		super();
		
		if (null == asgnPFchuteConfigFullPathName) {
			throw new IllegalArgumentException("Chute Config File Path and file name can't be null");
		}
		this.asgnPFchuteConfigFullPathName = asgnPFchuteConfigFullPathName;
	}
	
	/**
	 * Read the asgnPFchuteConfig reference file and put the values in a HashMap.
	 * @return
	 * @throws IOException
	 */
	public Map<String, AssignPFChuteConfig> getChutes(String siteId) throws IOException{
		List<String> asgnPFchuteConfig = super.readFileToList(asgnPFchuteConfigFullPathName);
		
		return buildAssignPFChuteConfigMap(siteId, asgnPFchuteConfig);
	}
	
	/**
	 * Build AssignPFChuteConfig Hash Map.
	 * @param asgnPFchuteConfig
	 * @return
	 */
    private Map<String, AssignPFChuteConfig> buildAssignPFChuteConfigMap(String siteId, List<String> asgnPFchuteConfig) {
        Map<String, AssignPFChuteConfig> assignPFChuteConfigMap = new HashMap<String, AssignPFChuteConfig>();
        
        for(String line : asgnPFchuteConfig) {
            // With limit 4, the line "A C7 B x y" splits into "A", "C7", "B" and "x y", so any
            // extra text lands in an unused fourth field. A line with fewer than three fields
            // throws ArrayIndexOutOfBoundsException out of getChutes.
            String[] column = line.split(SPACE_DELIMITER, NUM_OF_COLUMNS+1);
            // A later line with the same second field replaces the earlier entry.
            assignPFChuteConfigMap.put(column[1], new AssignPFChuteConfig(siteId, column[0], column[1], column[2]));
        }
        return assignPFChuteConfigMap;
    }
}
