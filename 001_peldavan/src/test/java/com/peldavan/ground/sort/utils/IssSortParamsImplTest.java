/*
 * Tests the sort-params reader over a system file of name-value lines and a sort-id file. A value
 * is the second word of its line, so CHUTES 12 extra gives 12, and an absent name gives null; the
 * sort id is trimmed and the time zone is the JVM default. After the system file is rewritten with
 * a later modified time, values are read again.
 */
package com.peldavan.ground.sort.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.io.File;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IssSortParamsImplTest {

	@Test
	void givesSystemParamsSortIdAndTimeZoneAndRereadsAChangedSystemFile(@TempDir File dir) throws Exception {
		File system = new File(dir, "systemParams");
		File sortId = new File(dir, "sortId");
		FileUtils.writeStringToFile(system, "SITE_IDENTIFIER 0042\nSITE_NAME MEMH\nCHUTES 12 extra\n", "UTF-8");
		FileUtils.writeStringToFile(sortId, " 77 \n", "UTF-8");
		IssSortParamsImpl params = new IssSortParamsImpl(system.getPath(), sortId.getPath());
		params.issLogger = IssLogger.getInstance(dir + "/error.log", dir + "/ito.log");

		assertEquals("0042", params.getSiteId());
		assertEquals("MEMH", params.getSiteName());
		assertEquals("12", params.getSystemParameter("CHUTES"));
		assertNull(params.getSystemParameter(IssSortParamNames.MACHINE_NAME));
		assertEquals("77", params.getSortId());
		assertEquals(TimeZone.getDefault().getID(), params.getTimezone());

		FileUtils.writeStringToFile(system, "SITE_NAME DALT\n\nNO_VALUE\n", "UTF-8");
		// Moving the modified time on by two seconds makes the rewrite visible even if it landed
		// within the old timestamp.
		system.setLastModified(system.lastModified() + 2000);
		assertEquals("DALT", params.getSiteName());
		// SITE_IDENTIFIER is absent from the new file, so the reread replaces the old values
		// instead of merging with them.
		assertNull(params.getSiteId());
	}
}
