package com.peldavan.sort.util.log;

/**
 * Interface to handle logging error messages and sending message OPC (Operations Center) in a controlled manner.
 */
public interface ErrorLogger {

    public final static String CRITICAL = "1";
    public final static String MAJOR = "2";
    public final static String MINOR = "3";
    public final static String WARNING = "4";

    // Error Messages
    public final static String ERROR_JMS_SERVER = "16";
    public final static String ERROR_OPEN_FILE = "8";
    public final static String ERROR_CLOSE_FILE = "9";
    public final static String ERROR_DELETE_FILE = "10";
    public final static String ERROR_RUN_TIME = "34";
    public final static String ERROR_BAD_DATA = "46";

    public void logIto(String message, String errorNum, String errorCrit);

    public void logError(String message, String errorNum, String errorCrit);

}
