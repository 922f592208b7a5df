package com.peldavan.ground.sort.utils;

import java.util.Date;

public class IssDateUtil {

	/**
	 * @return the current date and time
	 */
	public static Date getCurrentDate() {
		return new Date();
	}
}
