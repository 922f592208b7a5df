/*
 * Finds the UDP port for this application instance in a text file of "name - port" lines, and
 * returns 0 when no line matches or reading fails. The path is commonDirectory followed directly
 * by commParamsFile, so the directory value must end with a separator and both setters and
 * setAppName must be called before readCommParams. The instance suffix comes from the instanceNum
 * system property, and failures go to both the injected issLogger and log4j.
 */
package com.peldavan.ground.sort.utils;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * This class is used for communication  
 * 
 *
 */
public class GetCommParamsIssImpl implements GetCommParams {
	
	//Place Holder for the issLogger
	@Autowired IssLogger issLogger;
	
	private String commonDirectory;
	private String commParamsFile;
	private String appName;
	
	private static final Logger LOGGER =  Logger.getLogger(GetCommParamsIssImpl.class);
	
	public int readCommParams()
	{
		// port stays 0 unless a matching line parses, so 0 covers no match, a missing file and
		// every caught failure alike.
		int port= 0;
		BufferedReader reader = null;
        try {    
        	int tindex;
            File file = new File(commonDirectory + commParamsFile);
            LOGGER.debug("Comm Params Pathname = " + commonDirectory + commParamsFile);
            
            FileReader fileReader = new FileReader(file);
            
            reader = new BufferedReader(fileReader);
            String temp = reader.readLine();
            String fileAppName;
            
            while (temp != null)
            {
            	// Only the first dash on a line splits name from port; lines without a dash are
            	// skipped.
            	tindex = temp.indexOf("-");
            	if (tindex != -1)
            	{
            		fileAppName = temp.substring(0,tindex).trim();
                    LOGGER.debug("appName from file = " + fileAppName);
                    LOGGER.debug("instance from system = " + System.getProperty("instanceNum"));
            		// The match ignores case and appends instanceNum directly, so appName "sorter"
            		// with instanceNum "2" matches "SORTER2 - 5001": tindex is 8, the name trims
            		// to "SORTER2" and " 5001" trims to 5001. If the property is unset, Java
            		// concatenation appends "null".
            		if (fileAppName.equalsIgnoreCase(this.appName + System.getProperty("instanceNum")))
            		{
            			// Takes up to 11 characters after the dash, trimmed. Setting temp to null
            			// ends the loop on the first match.
            			port = Integer.parseInt(temp.substring(tindex + 1, Math.min(temp.length(), tindex + 12)).trim());
            			temp = null;
            		}
            		else
            		{
            			temp = reader.readLine();
            		}
            	}
            	else
            	{
            		temp = reader.readLine();
            	}
            } // end while
        }   catch (Exception e)
        {
        	// Any exception lands here, including NumberFormatException from a non-numeric port
        	// text.
        	String message = "Unable to get comm params,  UDP socket can not be establised. Exception: " + e.getMessage();
        	issLogger.logIto(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
	        issLogger.logError(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
        	LOGGER.error(message);
        }   finally
        {
        	IOUtils.closeQuietly(reader);
        }
        return port;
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

	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}

}
