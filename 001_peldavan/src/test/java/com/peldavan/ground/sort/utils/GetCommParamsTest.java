/*
 * Tests the two comm-params readers on files written to a temp directory. The Iss reader looks up
 * the line named by the app name plus the instanceNum system property and returns its port, or 0
 * when absent; the Issc reader finds the line for the instance tag and returns its third column,
 * or -1 when absent.
 */
package com.peldavan.ground.sort.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GetCommParamsTest {

	@Test
	void issImplReadsThePortOfAppNameAndInstanceAndGivesZeroForAMissingEntry(@TempDir File dir) throws Exception {
		FileUtils.writeStringToFile(new File(dir, "commParams"),
				"# name - port\nSORTIN2    -  6000      \nSORTIN1    -  5150      \nSHORT1-6100\n", "UTF-8");
		GetCommParamsIssImpl commParams = new GetCommParamsIssImpl();
		commParams.issLogger = IssLogger.getInstance(dir + "/error.log", dir + "/ito.log");
		commParams.setCommonDirectory(dir.getPath() + File.separator);
		commParams.setCommParamsFile("commParams");
		// setProperty returns the previous value, which the finally block restores or clears so
		// other tests see the same properties.
		String instance = System.setProperty("instanceNum", "1");
		try {
			commParams.setAppName("sortin");
			// App name sortin with instance 1 is expected to match SORTIN1, not SORTIN2, so the
			// name's case does not matter.
			assertEquals(5150, commParams.readCommParams());
			commParams.setAppName("SHORT");
			assertEquals(6100, commParams.readCommParams());
			commParams.setAppName("OTHER");
			assertEquals(0, commParams.readCommParams());
		} finally {
			if (instance == null) {
				System.clearProperty("instanceNum");
			} else {
				System.setProperty("instanceNum", instance);
			}
		}
	}

	@Test
	void isscImplReadsThePortColumnOfTheTaggedLineAndGivesMinusOneForAMissingTag(@TempDir File dir) throws Exception {
		FileUtils.writeStringToFile(new File(dir, "commParams"),
				"TAG HOST PORT\nissc1 127.0.0.1 7001\nissc2 127.0.0.1 7002\n", "UTF-8");
		GetCommParamsIsscImpl commParams = new GetCommParamsIsscImpl();
		commParams.issLogger = IssLogger.getInstance(dir + "/error.log", dir + "/ito.log");
		commParams.setCommonDirectory(dir.getPath() + File.separator);
		commParams.setCommParamsFile("commParams");
		commParams.setInstanceTag("issc2");
		// The header line and issc1 are passed over; 7002 comes from the third column of the issc2
		// line.
		assertEquals(7002, commParams.readCommParams());
		commParams.setInstanceTag("issc9");
		assertEquals(-1, commParams.readCommParams());
	}
}
