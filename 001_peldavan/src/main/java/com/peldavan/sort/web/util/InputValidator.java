package com.peldavan.sort.web.util;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Makes request values safe to echo in a page.
 */
public class InputValidator {

	/**
	 * @return the text with HTML's special characters escaped; null stays null
	 */
	public static String encodeHTML(String text) {
		return StringEscapeUtils.escapeHtml(text);
	}
}
