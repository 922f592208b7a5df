package com.peldavan.common.config.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.SQLErrorCodeSQLExceptionTranslator;

/**
 * Implementation of the SQLErrorCodeSQLExceptionTranslator. This exception translator looks for the SQL ErrorCode for the thrown
 * SQLException. If the SQL ErrorCode is one of RDBMS bad record related error codes, then, this returns 
 * DataIntegrityViolationException (Runtime).
 * Default is Empty.
 * Make sure that you setBadRecordErrorCodes to the error codes at DB for bad record exception.
 */
public class BadRecordSqlErrorCodesTranslator extends
		SQLErrorCodeSQLExceptionTranslator {
	/**
	 * While empty, no error code matches and every exception goes to the default translation.
	 */
	private List<Integer> badRecordErrorCodes = new ArrayList<Integer>();
	
	private static final Logger LOGGER = Logger.getLogger(BadRecordSqlErrorCodesTranslator.class);

	@Override
	protected DataAccessException customTranslate(String task, String sql,
			SQLException sqlex) {
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug("Translating Exception for task: " + task, sqlex);
		}

		// The vendor-specific int error code is boxed to Integer for the list lookup.
		if (badRecordErrorCodes.contains(sqlex.getErrorCode())) {
			return new DataIntegrityViolationException(task, sqlex);
		}
        // Returning null lets the superclass apply its standard error-code translation.
        return null;
	}

	public List<Integer> getBadRecordErrorCodes() {
		return badRecordErrorCodes;
	}

	public void setBadRecordErrorCodes(List<Integer> badRecordErrorCodes) {
		this.badRecordErrorCodes = badRecordErrorCodes;
	}
}
