/*
 * Appends formatted lines to two log files, an error log and an ITO log. Their paths come either
 * from Spring injection by qualifier or from getInstance. logError and logIto choose the path and
 * share writeLog, which opens the file in append mode, writes one line and closes the file on
 * every call. logData writes to both files with code 46 and minor criticality, then logs a warning
 * through log4j.
 */
package com.peldavan.ground.sort.core.utils.logging;

import com.peldavan.sort.util.log.DataLogger;
import com.peldavan.sort.util.log.ErrorLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class IssLogger implements DataLogger, ErrorLogger {

	protected static final String LINENUM = "999";

	public static final String CRITICAL = "1";
	public static final String MAJOR = "2";
	public static final String MINOR = "3";
	public static final String WARNING = "4";

	public static final String ERROR_JMS_SERVER = "16";
	public static final String ERROR_OPEN_FILE = "8";
	public static final String ERROR_CLOSE_FILE = "9";
	public static final String ERROR_DELETE_FILE = "10";

	public static final String ERROR_RUN_TIME = "34";
	public static final String ERROR_BAD_DATA = "46";

	@Autowired
	@Qualifier("itoLog")
	private String itoLog;

	@Autowired
	@Qualifier("errorLog")
	private String errorLog;

	public static final Logger LOGGER = Logger.getLogger(IssLogger.class);

	/**
	 * Sets both paths directly, without Spring, so the autowired fields are not needed.
	 */
	public static IssLogger getInstance(String errorLogName, String itoLogName) {
		IssLogger logger = new IssLogger();

		logger.errorLog = errorLogName;
		logger.itoLog = itoLogName;

		return logger;
	}

	@Override
	public void logIto(String errorMsg, String errorNum, String errorCrit) {
		writeLog(errorMsg, itoLog, errorNum, errorCrit);
	}

	@Override
	public void logError(String errorMsg, String errorNum, String errorCrit) {
		writeLog(errorMsg, errorLog, errorNum, errorCrit);
	}

	private void writeLog(String errMsg, String logPath, String errorNum, String errorCrit) {
		PrintWriter pWriter = null;

		// Created on each call, so no SimpleDateFormat is shared between threads; the pattern has
		// no year.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm:ss");

		try {
			File outFile = new File(logPath);
			FileWriter fWriter = new FileWriter(outFile, true);
			pWriter = new PrintWriter(fWriter);

			Date date = new Date();

			// Stack element 3 is the caller of logError or logIto, because elements 0 to 2 are
			// getStackTrace, writeLog and logError or logIto. For calls from logData it is logData
			// itself. Example: error 46, minor gives a line starting "46 3 999999".
			pWriter.println(errorNum + " " + errorCrit + " 999999 " + dateFormat.format(date) + " ("
							+ Thread.currentThread().getStackTrace()[3].getClassName() + " "
							+ Thread.currentThread().getStackTrace()[3].getLineNumber() + ") " + errMsg);
			pWriter.flush();
		} catch (Exception e) {
			// do nothing
		} finally {
			if (pWriter != null) {
				try {
					pWriter.close();
				} catch (Exception e2) {
				}
			}
		}
	}

	public String getErrorLog() {
		return errorLog;
	}

	public String getItoLog() {
		return itoLog;
	}

	@Override
	public void logData(String dataString, Exception ex) {
		// A null exception yields empty brackets, as in "row; error was: []".
		logError(dataString + "; error was: [" + (ex != null ? ex.getMessage() : "") + "]", ERROR_BAD_DATA, MINOR);
		logIto(dataString, ERROR_BAD_DATA, MINOR);
		LOGGER.warn(dataString, ex);
	}

}
