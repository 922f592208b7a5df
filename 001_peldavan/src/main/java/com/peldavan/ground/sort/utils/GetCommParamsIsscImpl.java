/*
 * Finds the UDP port for the configured instance tag in a whitespace-separated table file and
 * returns it, or -1 on any failure. The first line is skipped as a header; the first later line
 * that starts with instanceTag is split on whitespace and the token at targetColumnArrayInd is
 * parsed as the port. The path is commonDirectory followed directly by commParamsFile, so the
 * directory value must end with a separator.
 */
package com.peldavan.ground.sort.utils;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * This class is used for communication  
 * 
 *
 */
public class GetCommParamsIsscImpl implements GetCommParams {
	
	//Place Holder for the issLogger
	@Autowired IssLogger issLogger;
	
	/**
	 * Matched as a line prefix, so tag "A1" would also match a line beginning "A10".
	 */
	@Autowired private String instanceTag;
	
	// This is a zero based-offset
	private int targetColumnArrayInd = 2;
	private String commonDirectory;
	private String commParamsFile;
	private static final Logger LOGGER =  Logger.getLogger(GetCommParamsIsscImpl.class);
	private static final int INVALID_PORT = -1;
	
	public int readCommParams()
	{
	
		BufferedReader reader = null;
		
        try {       	        	
            File file = new File(commonDirectory + commParamsFile);
            LOGGER.debug("Comm Params Pathname = " + commonDirectory + commParamsFile);
            
            reader = new BufferedReader(new FileReader(file));
            
            // Read and disregard of header
            reader.readLine();
            
            String temp = null;
	        // An empty file or one without the tag ends this loop with an IOException, which the
	        // catch turns into -1.
	        do {
	        	temp = reader.readLine();
	        	if (null == temp) {
	        		throw new IOException("Tag [" + instanceTag + "] not present in file [" + 
	        				commonDirectory + commParamsFile + "]");
	        	}
            } while (!temp.startsWith(instanceTag));
	        
	        // Find the desired port value on this line
	        String[] parms =  temp.split("\\s+");
	        if (LOGGER.isDebugEnabled()) {
	        	LOGGER.debug("Token count for record [" + temp + "] = [" + parms.length + "]");
	        }
	        return Integer.parseInt(parms[targetColumnArrayInd]);
        } catch (Exception e) {
        	issLogger.logError( "Unable to get comm params,  UDP socket can not be establised. Exception: "+ e.getMessage(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
	        LOGGER.error("Unable to get comm params,  UDP socket can not be establised.", e);
        } finally {
        	if (null != reader) {
        		try {
        			reader.close();
        		} catch (IOException ex) {
        			LOGGER.error("Error closing comm params file", ex);
        		}
        	}
        }
        // Reached only through the catch, since a successful parse returns inside the try.
        return INVALID_PORT;
	}

	public String getCommonDirectory() {
		return commonDirectory;
	}
	public void setCommonDirectory(String commonDirectory) {
		this.commonDirectory = commonDirectory;
	}

	public String getCommParamsFile() {
		return commParamsFile;
	}
	public void setCommParamsFile(String commParamsFile) {
		this.commParamsFile = commParamsFile;
	}

	public void setInstanceTag(String instanceTag) { this.instanceTag = instanceTag; }
	public String getInstanceTag() { return this.instanceTag;}

	public int getTargetColumn() { return targetColumnArrayInd + 1; }
	public void setTargetColumn(int targetColumn) {
		// Takes a one-based column, so 4 stores index 3; zero or negative values select the first
		// column.
		this.targetColumnArrayInd = ((targetColumn > 0) ? (targetColumn - 1) : 0);
	}
	
}
