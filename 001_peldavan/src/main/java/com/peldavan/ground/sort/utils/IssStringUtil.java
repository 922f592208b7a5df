package com.peldavan.ground.sort.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IssStringUtil {
	
	
	
	
	/**
	 * split the incoming delimited string and create a list of strings
	 * @param delimitedString delimited string
	 * @return list of strings
	 */
	public static List<String> splitDelimitedString(String delimitedString, String delimeter) {
		// The delimiter is a regex fragment, so characters such as "|" or "." need escaping.
		// Whitespace around it is dropped, e.g. "a , b" with "," gives [a, b]. The list is
		// fixed-size and trailing empty fields are dropped.
		return Arrays.asList(delimitedString.split("\\s*" + delimeter + "\\s*"));
	}
		
	/**
	 * split the incoming delimited string and create a Lists of String Lists
	 * @param delimitedString delimited string
	 * @return list of List of strings
	 */
	public static List<List<String>> splitDelimitedStringsAsList(String delimitedString,
				String delimeter, String subDelimeter) {
		List<List<String>> results = new ArrayList<List<String>>();
		for (String s :  splitDelimitedString(delimitedString, delimeter)) {
			// split the subfields into lists
			results.add(splitDelimitedString(s, subDelimeter));
		}
		return results;
	}
		
		/**
	 * split the incoming delimited string and create a list of integers
	 * @param delimitedString delimited string
	 * @return list of Integer objects
	 */
	public static List<Integer> splitDelimitedStringAsIntegers(String delimitedString, String delimeter) {
		String[] delimitedStrings = delimitedString.split("\\s*" + delimeter + "\\s*");
		Integer[] convertedIntegers = new Integer[delimitedStrings.length];
		for (int i = 0; i < delimitedStrings.length; i++) {
				// Any non-integer field throws NumberFormatException; an empty input yields one
				// empty field and throws as well.
				convertedIntegers[i] = Integer.valueOf(delimitedStrings[i]);
		}
		return Arrays.asList(convertedIntegers);
	}
		
		/**
	 * 
	 * Parse the incoming string with fixed width field denoted by "width" parameter.
	 * Returns an array with one field per element of "width", taken one after another
	 * from "parseString", each of the length given by the matching width.  Fields past
	 * the end of "parseString" are shortened or empty.
	 * 
	 * @param parseString String to be parsed
	 * @param width Elements define a fixed width in parseString
	 * @return array of fixed width strings found by parsing
	 */
	public static String[] parseFixedLengthString(String parseString, List<Integer> width) {
		String[] fields = new String[width.size()];
		int current = 0;
		for (int i = 0; i < width.size(); i++) {
			// check for end of string
			int start = Math.min(current, parseString.length());
			// Example: "ABCDE" with widths [2, 2, 3, 2] gives "AB", "CD", "E" and "".
			int len = Math.min(parseString.length() - start, width.get(i));
			fields[i] = parseString.substring(start, len + start);
			current += width.get(i);
		}
		return fields;
	}

}
