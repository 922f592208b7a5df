/*
 * Orders JSF SelectItem entries by comparing their values with the values' own natural ordering.
 */
package com.peldavan.sort.web.util;

import java.util.Comparator;

import javax.faces.model.SelectItem;

public class SelectItemValueComparator implements Comparator<SelectItem> {
	@Override
	public int compare(SelectItem s1, SelectItem s2) {
		// Values must be mutually Comparable, or the cast or compareTo throws ClassCastException.
		return ((Comparable) s1.getValue()).compareTo(s2.getValue());
	}
}
