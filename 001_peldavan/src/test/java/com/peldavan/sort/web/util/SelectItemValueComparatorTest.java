/*
 * Sorts three select items whose labels start a, c and b; ordering by label would give MEM, DFW,
 * ATL, so getting ATL, DFW, MEM shows that SelectItemValueComparator compares values and ignores
 * labels.
 */
package com.peldavan.sort.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.faces.model.SelectItem;

import org.junit.jupiter.api.Test;

class SelectItemValueComparatorTest {

	@Test
	void ordersItemsByValueNotLabel() {
		List<SelectItem> items = Arrays.asList(new SelectItem("MEM", "a Memphis"), new SelectItem("ATL", "c Atlanta"),
				new SelectItem("DFW", "b Dallas"));
		items.sort(new SelectItemValueComparator());
		assertEquals(Arrays.asList("ATL", "DFW", "MEM"), items.stream().map(SelectItem::getValue).collect(Collectors.toList()));
	}
}
