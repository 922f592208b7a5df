package com.peldavan.sort.util.log;

import org.apache.log4j.Logger;

/**
 * Error Logger implementation of the interface to handle logging error messages and sending message OPC (Operations
 * Center) in a controlled manner.
 */
public class Log4JErrorLoggerImpl implements ErrorLogger {
    private static Logger ERROR_LOGGER = Logger.getLogger("ERROR_LOG");
    private static Logger ITO_LOGGER = Logger.getLogger("OVO_LOG");

    public void logError(String message, String errorNum, String errorCrit) {
        ERROR_LOGGER.error(message);
    }

    public void logIto(String message, String errorNum, String errorCrit) {
        // log level is chosen by errorCrit, the more critical the higher
        if (CRITICAL.equals(errorCrit)) ITO_LOGGER.fatal(message);
        else if (MAJOR.equals(errorCrit)) ITO_LOGGER.error(message);
        else if (MINOR.equals(errorCrit)) ITO_LOGGER.warn(message);
        else ITO_LOGGER.info(message);
    }
}
