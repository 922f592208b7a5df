/*
 * Reads the valid-label file named at construction and maps each line to a ValidLabelData holding
 * the site id, a numeric first field and a text second field. Each getLabelData call rereads the
 * file and builds a new map.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.ValidLabelData;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeValidationDaoImpl extends ReadFileDao{
	
	private static final String SPACE_DELIMITER = " ";
	private static final int NUM_OF_COLUMNS = 2;
	
	private String confPFvalidLabelFileFullPathName;
	
	public BarcodeValidationDaoImpl(String confPFvalidLabelFileFullPathName) {
		super();
		
		if (null == confPFvalidLabelFileFullPathName) {
			throw new IllegalArgumentException("Valid Label File Path and file name can't be null");
		}
		this.confPFvalidLabelFileFullPathName = confPFvalidLabelFileFullPathName;
	}
	
	/**
	 * Read the validLabeL reference file and put the values in a HashMap.
	 * @return
	 * @throws IOException
	 */
	public Map<String, ValidLabelData> getLabelData(String siteId) throws IOException{
		List<String> confPFvalidLabelFile = super.readFileToList(confPFvalidLabelFileFullPathName);
		
		return buildValidLabelDataMap(siteId, confPFvalidLabelFile);

	}
	
	/**
	 * Build ValidLabelData Hash Map.
	 * @param confPFvalidLabelFile
	 * @return
	 */
    private Map<String, ValidLabelData> buildValidLabelDataMap(String siteId, List<String> confPFvalidLabelFile) {
        Map<String, ValidLabelData> validLabelDataMap = new HashMap<String, ValidLabelData>();
        
        for(String line : confPFvalidLabelFile) {
            // With limit 3, the line "12 96 x" gives "12", "96" and "x", which produces key "1296"
            // with length 12 and start sequence "96". A non-numeric first field throws
            // NumberFormatException, and a line with one field throws
            // ArrayIndexOutOfBoundsException.
            String[] column = line.split(SPACE_DELIMITER, NUM_OF_COLUMNS+1);
            validLabelDataMap.put(column[0]+column[1], new ValidLabelData(siteId, Integer.parseInt(column[0]), column[1]));
        }
        return validLabelDataMap;
    }
}
