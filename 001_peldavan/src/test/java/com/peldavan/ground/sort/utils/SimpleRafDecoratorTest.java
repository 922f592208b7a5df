/*
 * Tests line reading from a random-access file, from the current position or a given offset, in
 * ISO-8859-1 so that é is one byte.
 */
package com.peldavan.ground.sort.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleRafDecoratorTest {

	@Test
	void readsLinesFromTheGivenOffsetAndEndsWithNullAtABufferSizedFile(@TempDir File dir) throws Exception {
		File file = new File(dir, "lines");
		FileUtils.writeStringToFile(file, "l1\nl2\nl\u00e9\n", "ISO-8859-1");
		SimpleRafDecorator decorator = new SimpleRafDecorator(file);
		assertEquals("l1", decorator.readLine());
		// Offset 6 is the start of the third line, since l1 and l2 with their newlines take 3
		// bytes each.
		assertEquals("l\u00e9", decorator.readLine(6));
		assertNull(decorator.readLine());
		assertEquals("l2", decorator.readLine(3));
		// Offset 9 is the file's length, so no line is left to read.
		assertNull(decorator.readLine(9));
		decorator.close();

		// the file is exactly one buffer long
		decorator = new SimpleRafDecorator(file, 9);
		assertEquals("l1", decorator.readLine());
		assertEquals("l2", decorator.readLine());
		assertEquals("l\u00e9", decorator.readLine());
		assertNull(decorator.readLine());
		decorator.close();
	}
}
