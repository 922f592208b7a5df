/*
 * Wraps any Throwable as an IssException built with "DEFAULT", a fixed message and the original
 * cause.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.service.IssException;

public class IssDaoException extends IssException {

	private static final long serialVersionUID = 1L;

	public IssDaoException(Throwable t) {
		super("DEFAULT", "Could not get a response from server", t);
	}
}
