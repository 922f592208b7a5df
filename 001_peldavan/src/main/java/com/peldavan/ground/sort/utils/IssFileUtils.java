package com.peldavan.ground.sort.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class IssFileUtils {

	/**
	 * this function will take a timestamp and check it against the 
	 * timestamp of the passed in filename and return true if different
	 * 
	 * @param lastTimestamp
	 * @param fullPathname
	 * @return
	 */
	public static boolean compareFileTimeStamp( long lastTimestamp, String fullPathname ) {
		File fileToCheck = new File(fullPathname);
		// lastModified is 0 for a missing file, so a missing file matches a stored timestamp of 0.
		long currentTimestamp = fileToCheck.lastModified();
		if (currentTimestamp != lastTimestamp) { 
			return true;
		}
		return false;
	} // end compareFileTimeStamp method

	
    /**
     * truncate the file
     * 
     * @param file file
     * @throws IOException IO exception
     */
    public  static void truncateFile( File file ) throws  IOException {
    	FileChannel truncateChan = null;
    	
		 try {
                        // Opening the stream without append already creates or empties the file.
                        // Closing the channel also closes the stream.
                        truncateChan = new FileOutputStream(file).getChannel();
                        truncateChan.truncate(0);
                } finally {
                        if (null != truncateChan) {
                                truncateChan.close();
                        }
                }
    	
    }
}
