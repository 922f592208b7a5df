package com.peldavan.sort.util.log;

/**
 * Interface to handle logging data that was discarded in offload in a controlled manner.
 */
public interface DataLogger {

    // dataString + exception message.
    public void logData(String dataString, Exception ex);

}
