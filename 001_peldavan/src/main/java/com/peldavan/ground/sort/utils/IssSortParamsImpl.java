package com.peldavan.ground.sort.utils;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ISPT Sort Parameters supported by ISS system.  Initial implementation will read and store the information from
 * files and store  them in memory.  The values will be refreshed whenever the file has changed.
 *
 */
public class IssSortParamsImpl implements IssSortParams {

	// Place-holder for IssLogger
	@Autowired IssLogger issLogger;
	
	private String systemParamsFullPathName;
	private String sortIdFullPathName;
	// volatile, as lookups read these outside the lock
	private volatile long lastSystemParamTimestamp;
	private volatile long lastSortIdTimestamp;
	private volatile Map<String, String> systemParamsMap;
	private volatile String lastReadSortIdValue;
	private String nodeId;
	
	private static final Logger LOGGER =  Logger.getLogger(IssSortParamsImpl.class);
	/**
	 * Static, so all instances share one lock and their reloads run one at a time.
	 */
	private static final Object LOCK = new Object();
	
	/**
	 * Default constructor, when passing in the full file path names for the two 
	 * files used during sort.
	 * 
	 * @param systemParamsFullPathName Full path name and filename for the systemParams file
	 * @param sortIdFullPathName  Full path name and filename for the SortId file
	 */
	public IssSortParamsImpl( String systemParamsFullPathName, String sortIdFullPathName ) {
		// No load here; the first lookup of an existing file loads it, since its timestamp differs
		// from the stored 0.
		this( systemParamsFullPathName, sortIdFullPathName, false );
	}
	
	
	/**
	 * Default constructor, when passing in the full file path names for the two 
	 * files used during sort.
	 * 
	 * @param systemParamsFullPathName Full path name and filename for the systemParams file
	 * @param sortIdFullPathName Full path name and filename for the SortId file
	 * @param initialize wehter to read in the systemParams or not.  If true, will read in values during
	 * construction.
	 */
	public IssSortParamsImpl( String systemParamsFullPathName, String sortIdFullPathName, 
							  boolean initialize ) {
		
		// Zero timestamps match lastModified of a missing file, so a missing file never triggers a
		// load and lookups return null.
		this.lastSortIdTimestamp = 0L;
		this.lastSystemParamTimestamp = 0L;
		this.systemParamsMap =  new HashMap<String, String>();
		this.lastReadSortIdValue = null;
		
		if ( null == systemParamsFullPathName) {
			throw new IllegalArgumentException("System Params Path and file name can't be null");
		}
		if ( null == sortIdFullPathName ) {
			throw new IllegalArgumentException("Sort Id Path and file name can't be null");
		}
		this.sortIdFullPathName = sortIdFullPathName;
		this.systemParamsFullPathName = systemParamsFullPathName;
		
		
		// An IOException here is logged, not thrown; the object is still built with an empty map.
		if (initialize) {
			File systemParams = new File(systemParamsFullPathName);
			
			try {
				synchronized ( LOCK ) {
					
		    		this.loadSystemParamsMap();
		    		this.lastSystemParamTimestamp = systemParams.lastModified();	
		    	}
			} catch (IOException e) {
		        String message = "Unable to get System Params,  parameters not loaded: " + e.getMessage();
				// the logger is injected only after construction
				if (issLogger != null) {
					issLogger.logIto(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
			        issLogger.logError(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
				}
				LOGGER.error(message, e);
			}
		}
	}
	

	/**
	 * getSystemParameter, using this.systemParamsFullPathName,  checks if the file has been modified since the last
	 * read.  If it has it will reload it's information.  Then uses the passed in paramName and returns the value
	 * when found in the system params file.
	 * 
	 * @see com.peldavan.ground.sort.utils.IssSortParams#getSystemParameter(java.lang.String)
	 */
	public String getSystemParameter( String paramName ) {
		
		// Check if the system params file has changed, if so, reload it
		File systemParams = new File(systemParamsFullPathName);
		// Checked once without the lock to skip locking when unchanged, then again inside so only
		// one thread reloads a changed file.
		if (systemParams.lastModified() != this.lastSystemParamTimestamp){
    		// need to relaod system params
			try {
				synchronized ( LOCK ) {
		    		if (systemParams.lastModified() != this.lastSystemParamTimestamp){
		    			this.loadSystemParamsMap();
		    			this.lastSystemParamTimestamp = systemParams.lastModified();	
		    		}
		    	}
			
			} catch (Exception e) {
		        String message = "Unable to get System Params,  parameters not loaded: " + e.getMessage();
				issLogger.logIto(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
		        issLogger.logError(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
				LOGGER.error(message, e);
				// On a failed reload the previous map stays in place, but this call returns null.
				return null;
			}
		}
		
		return this.systemParamsMap.get(paramName);		
	}


	/**
	 * 
	 * Reads in the systemParams file and loads them into a local Map for future use
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void loadSystemParamsMap() throws FileNotFoundException, IOException {
		
    	// Each line holds a name and a value separated by whitespace; lines without a value are
    	// skipped, extra tokens are ignored and a later duplicate name replaces an earlier one.
    	BufferedReader readSystemParams = new BufferedReader( new FileReader(this.systemParamsFullPathName));
    	String line = "";
    	
    	// Filled in a separate map and swapped in at the end, so readers never see a partly loaded
    	// map and a failed read keeps the old one.
    	Map<String, String> tempSystemParamsMap = new HashMap<String, String> ( this.systemParamsMap.size() );
    	
    	try {
    		while ( (line = readSystemParams.readLine()) != null) {
    			
    			String[] parts = line.split("\\s+");
    			if (parts.length > 1) {
    				tempSystemParamsMap.put(parts[0], parts[1]);
    			}
    		}
    	} finally {
    		readSystemParams.close();
    	}
    	
    	//Reassign our new System params to the map so it can be used.
    	this.systemParamsMap = tempSystemParamsMap;
	}


	/* (non-Javadoc)
	 * @see com.peldavan.ground.sort.utils.IssSortParams#getTimezone()
	 */
	public String getTimezone() {
		return TimeZone.getDefault().getID();
	}
	
	/* (non-Javadoc)
	 * @see com.peldavan.ground.sort.utils.IssSortParams#getTimezoneAsGmtOffset(java.util.Calendar)
	 */
	public int getTimezoneAsGmtOffset( Calendar date ) {
		if ( null == date ) {
			// Integer division drops partial hours toward zero: +5:30 (19,800,000 ms) gives 5,
			// -3:30 gives -3. The offset includes daylight saving for the given instant.
			return (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000));
		}
		return (TimeZone.getDefault().getOffset(date.getTime().getTime()) / (60 * 60 * 1000));
	}


	/**
	 * getSortId, using this.sortIdFullPathName,  checks if the file has been modified since the last
	 * read.  If it has it will reload it's information.  Returns the sortId as read (trimmed) from the
	 * file.
	 * 
	 * @see com.peldavan.ground.sort.utils.IssSortParams#getSortId()
	 */
	public String getSortId() {
		
		File sortIdFile = new File(sortIdFullPathName);
		
		if (sortIdFile.lastModified() != this.lastSortIdTimestamp){
			// need to reload sortId
			try {
				synchronized ( LOCK ) {
					if (sortIdFile.lastModified() != this.lastSortIdTimestamp){
						// The whole file content, trimmed, is the sort id; read with the platform
						// default charset.
						this.lastReadSortIdValue = (FileUtils.readFileToString(sortIdFile)).trim();
			    		this.lastSortIdTimestamp = sortIdFile.lastModified();
			    		
			    	}
				}
			} catch (IOException e) {
		        String message = "Unable to get System Params,  parameters not loaded: " + e.getMessage();
				issLogger.logIto(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
		        issLogger.logError(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
				LOGGER.error(message);
				// On failure the previously read value stays cached, but this call returns null.
				return null;
			}
		}
		return this.lastReadSortIdValue;
	}

	
	/* (non-Javadoc)
	 * @see com.peldavan.ground.sort.utils.IssSortParams#getSystemParameter(com.peldavan.ground.sort.utils.IssSortParamNames)
	 */
	public String getSystemParameter( IssSortParamNames paramName ) {
		// Keys are case-sensitive, so the file must use the exact constant name; a null argument
		// throws NullPointerException.
		return this.getSystemParameter(paramName.toString());
	}
	
	
	/* (non-Javadoc)
	 * @see com.peldavan.ground.sort.utils.SortParams#getSiteId()
	 */
	public String getSiteId() {
		return this.getSystemParameter(IssSortParamNames.SITE_IDENTIFIER);
	}
	
	/* (non-Javadoc)
	 * @see com.peldavan.ground.sort.utils.SortParams#getNodeId()
	 */
	public String getNodeId() {
		// Only set through setNodeId; null until then.
		return this.nodeId;
	}

	/* (non-Javadoc)
	 * @see com.peldavan.ground.sort.utils.SortParams#getSiteName()
	 */
	public String getSiteName() {
		return this.getSystemParameter(IssSortParamNames.SITE_NAME);
	}

	public void setNodeId(String nodeId) { this.nodeId = nodeId; }
}
