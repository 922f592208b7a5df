package com.peldavan.sort.util.log;

import org.apache.log4j.Logger;

/**
 * Log4J implementation of interface to handle logging data that was discarded in offload in a controlled manner.
 */
public class Log4JDataLoggerImpl implements DataLogger {

    // Log4J logger
    Logger dataLogger;

    public Log4JDataLoggerImpl(String loggerName) {
        dataLogger = Logger.getLogger(loggerName);
    }

    @Override
    public void logData(String dataString, Exception ex) {
        dataLogger.warn(dataString, ex);
    }

}
