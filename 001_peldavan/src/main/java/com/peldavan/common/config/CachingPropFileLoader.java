/*
 * Loads a properties file and keeps the result, rereading the file only when its modification time
 * is later than the last successful load. Every call returns the same Properties instance, which
 * is cleared and refilled in place on reload. The path must be set, by constructor or setter,
 * before the first load.
 */
package com.peldavan.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class CachingPropFileLoader 
{
	 private static Logger logger = Logger.getLogger(CachingPropFileLoader.class);
	 
	 private String propfilePathName;
	 /**
	  * A value of -1 means never loaded, so the first call loads any existing file.
	  */
	 private long lastLoadedDtm = -1;
	 
	 Properties properties;

	
	   
	 public CachingPropFileLoader()
	 {
		
		 properties = new Properties();
	 }
	 
	 public CachingPropFileLoader(String propfilePathName)
	 {
		 this.propfilePathName = propfilePathName;
		 properties = new Properties();
	 }
	 
	 public Properties loadProperties() throws IOException
	 {
	 	File propFile = new File(propfilePathName);

    	// If the file does not exist, isFileNewer returns false and the current, possibly empty,
    	// properties are returned.
    	if (FileUtils.isFileNewer(propFile, lastLoadedDtm)) {
    		if (logger.isDebugEnabled()) {
    			logger.debug("Found newer version of " + propfilePathName +
    				"; last changed: " + new Date(propFile.lastModified()) +
    				"; last loaded: " + new Date(lastLoadedDtm));
    		}
    		
    		InputStream input = null;
	    	try {
    			input = new FileInputStream(propFile);
	    		properties.clear();
    			properties.load(input);
    			// This is set only after a complete load, so a failed read keeps the old time and
    			// the next call tries again. It records the clock, not the file's modification
    			// time.
    			lastLoadedDtm = System.currentTimeMillis();
    			if (logger.isDebugEnabled()) {
    				logger.debug("Successfully loaded " + properties.size() + " records from " + propfilePathName);
    			}
    			return properties;
    		}
    		finally {
    			if (input != null) {
 		    		input.close();
    			}
    		}
    	}
    	else {  // nothing to do
    		return properties;
    	}
	 }

	public String getPropfilePathName() {
		return propfilePathName;
	}

	public void setPropfilePathName(String propfilePathName) {
		this.propfilePathName = propfilePathName;
	}
}
