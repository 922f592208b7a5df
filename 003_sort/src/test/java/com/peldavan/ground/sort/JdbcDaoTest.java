/*
 * Runs against the database of the shared Spring context. It checks the partition-key and truncate
 * methods of TableMaintenanceDao, the hazmat chute weight override lookup, how the JdbcTemplate
 * translates SQL error codes, and CfgCacheService loaded through a properties-file DAO. The cache
 * tests work on CfgCacheService's static map, which every test in the JVM shares, so each test
 * copies the map first and restores it in a finally block. The partition test sets up
 * partition_ctl and sort_scan directly with JdbcTemplate before it calls the DAO.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.common.config.CachingPropFileLoader;
import com.peldavan.common.config.CfgCacheService;
import com.peldavan.common.config.dao.CfgDaoPropFileImpl;
import com.peldavan.common.config.dao.TableMaintenanceDao;
import com.peldavan.ground.sort.dao.HazmatChuteWeightOverrideDao;
import com.peldavan.ground.sort.model.HazmatChuteWeightOverride;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The JDBC DAOs on PostgreSQL, and the config cache loaded from a properties file.
 */
class JdbcDaoTest extends ProgramTestBase {
	@Autowired
	TableMaintenanceDao tableMaintenanceDao;
	@Autowired
	HazmatChuteWeightOverrideDao hazmatChuteWeightOverrideDao;
	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * Lists the part_key of each sort_scan row for one site in ascending order, so a test can see
	 * which partitions a truncate left; with the rows inserted below, each site starts at [1, 2].
	 */
	private List<Integer> partitions(String siteId) {
		return jdbcTemplate.queryForList("SELECT part_key FROM sort_scan WHERE site_id = ? ORDER BY part_key", Integer.class, siteId);
	}

	@Test
	void partitionKeysAndTruncate() throws Exception {
		// Fixes the current key at 1 and the stage key at 2 so the asserts below start from known
		// values; the DELETE leaves only the four rows inserted next.
		jdbcTemplate.update("UPDATE partition_ctl SET curr_part_key = 1, stage_part_key = 2 WHERE table_nm = 'sort_scan'");
		jdbcTemplate.update("DELETE FROM sort_scan");
		for (String site : Arrays.asList("", "0042")) {
			for (int part = 1; part <= 2; part++) {
				jdbcTemplate.update("INSERT INTO sort_scan VALUES (?, ?, 'scan')", site, part);
			}
		}
		assertEquals(1, tableMaintenanceDao.getCurrentPartitionKeyForTable("sort_scan"));
		assertEquals(2, tableMaintenanceDao.getStagePartitionKeyForTable("sort_scan"));
		// The next-key call returns the stage key 2 and advances the stage, as the following read
		// of 3 shows, so repeating this call gives a different result each time.
		assertEquals(2, tableMaintenanceDao.getNextParitionKeyForTable("sort_scan"));
		assertEquals(3, tableMaintenanceDao.getStagePartitionKeyForTable("sort_scan"));
		// The site-scoped overloads still read current 1 and stage 2 after the site-less stage
		// moved to 3, so they do not see that advance.
		assertEquals(1, tableMaintenanceDao.getCurrentPartitionKeyForTable("0042", "sort_scan"));
		assertEquals(2, tableMaintenanceDao.getStagePartitionKeyForTable("0042", "sort_scan"));
		assertEquals(2, tableMaintenanceDao.getNextParitionKeyForTable("0042", "sort_scan"));

		// The site-less truncate removes partition 1 for both sites, while the site-scoped call
		// below removes partition 2 only for 0042 and leaves the other site's row.
		tableMaintenanceDao.truncateTable("sort_scan", 1);
		assertEquals(Arrays.asList(2), partitions(""));
		assertEquals(Arrays.asList(2), partitions("0042"));
		tableMaintenanceDao.truncateTable("0042", "sort_scan", 2);
		assertEquals(Arrays.asList(), partitions("0042"));
		assertEquals(Arrays.asList(2), partitions(""));
		// A site id holding a single quote (written O''42 in the SQL literal) checks that the
		// site-scoped truncate still finds and removes that row.
		jdbcTemplate.update("INSERT INTO sort_scan VALUES ('O''42', 1, 'scan')");
		tableMaintenanceDao.truncateTable("O'42", "sort_scan", 1);
		assertEquals(Arrays.asList(), partitions("O'42"));

		// An unknown table has nothing for the key read to return, so it fails with
		// EmptyResultDataAccessException, while truncating that table fails as bad SQL grammar.
		assertThrows(EmptyResultDataAccessException.class, () -> tableMaintenanceDao.getCurrentPartitionKeyForTable("no_table"));
		assertThrows(BadSqlGrammarException.class, () -> tableMaintenanceDao.truncateTable("no_table", 1));
	}

	@Test
	void hazmatChuteWeightOverrides() throws SQLException {
		// The map is keyed by the first, third and second arguments joined, here 0042 + DOCK1 +
		// 0102 = 0042DOCK10102; an unmatched code gives an empty map, not null.
		Map<String, HazmatChuteWeightOverride> found = hazmatChuteWeightOverrideDao.getHazmatChuteWeightOverride("0042", "0102", "DOCK1");
		assertEquals(1, found.size());
		assertEquals("Y", found.get("0042DOCK10102").getDestinationOverrideFlag());
		assertTrue(hazmatChuteWeightOverrideDao.getHazmatChuteWeightOverride("0042", "0999", "DOCK1").isEmpty());
	}

	@Test
	void badRecordErrorCodesBecomeDataIntegrityViolations() {
		// Error code 12899 with SQLState 72000 must come out as DataIntegrityViolationException
		// and 942 with 42P01 as BadSqlGrammarException, so an oversized value surfaces as a data
		// integrity violation.
		org.springframework.jdbc.support.SQLExceptionTranslator translator = jdbcTemplate.getExceptionTranslator();
		assertTrue(translator.translate("insert", "sql", new SQLException("too large", "72000", 12899)) instanceof DataIntegrityViolationException);
		assertTrue(translator.translate("select", "sql", new SQLException("no table", "42P01", 942)) instanceof BadSqlGrammarException);
	}

	@Test
	void cfgCacheLoadsFromAPropertiesFile() throws Exception {
		Map<String, String> saved = new HashMap<String, String>(CfgCacheService.getCfgMap());
		Path file = Files.createTempFile("cfg", ".properties");
		try {
			CfgCacheService cache = loadPropFileCache(file);
			assertEquals("one", CfgCacheService.getStrValueForKey("A_KEY"));
			assertEquals("two", CfgCacheService.getStrValueForKey("B_KEY"));

			// Pushes the file's modification time two seconds ahead so the rewrite counts as newer
			// even within one timestamp tick; a size of 1 afterwards shows that load replaces the
			// map rather than merging into it, so B_KEY is gone.
			Files.write(file, "A_KEY=changed\n".getBytes());
			file.toFile().setLastModified(System.currentTimeMillis() + 2000);
			cache.load();
			assertEquals("changed", CfgCacheService.getStrValueForKey("A_KEY"));
			assertEquals(1, CfgCacheService.getCfgMap().size());

			// With the file deleted, load keeps the last values instead of emptying the map.
			Files.delete(file);
			cache.load();
			assertEquals("changed", CfgCacheService.getStrValueForKey("A_KEY"));
		} finally {
			CfgCacheService.getCfgMap().clear();
			CfgCacheService.getCfgMap().putAll(saved);
			Files.deleteIfExists(file);
		}
	}

	@Test
	void cfgCacheReadersNeverSeeAHalfLoadedMap() throws Exception {
		Map<String, String> saved = new HashMap<String, String>(CfgCacheService.getCfgMap());
		Path file = Files.createTempFile("cfg", ".properties");
		AtomicBoolean stop = new AtomicBoolean();
		Thread loader = null;
		try {
			CfgCacheService cache = loadPropFileCache(file);
			// A background thread reloads the same two-key file in a tight loop while this thread
			// reads for two seconds; every read must see both keys and A_KEY, so a load has to put
			// a complete map in place rather than clear and refill the shared one.
			loader = new Thread(() -> {
				while (!stop.get()) {
					cache.load();
				}
			});
			loader.start();
			for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end;) {
				assertEquals(2, CfgCacheService.getListThatEndsWithKey("_KEY").size());
				assertEquals("one", CfgCacheService.getStrValueForKey("A_KEY"));
			}
		} finally {
			// Stops and joins the loader before the map is restored, so no late load overwrites
			// the restored entries.
			stop.set(true);
			if (loader != null) {
				loader.join();
			}
			CfgCacheService.getCfgMap().clear();
			CfgCacheService.getCfgMap().putAll(saved);
			Files.deleteIfExists(file);
		}
	}

	/** A config cache loaded from the properties file, written with two keys first. */
	private static CfgCacheService loadPropFileCache(Path file) throws Exception {
		// The cache reads through CfgDaoPropFileImpl and a CachingPropFileLoader on the file's
		// path, and it is loaded once before it is returned, which fills the static map that the
		// tests read.
		Files.write(file, "A_KEY=one\nB_KEY=two\n".getBytes());
		CfgDaoPropFileImpl dao = new CfgDaoPropFileImpl();
		dao.setPropFileLoader(new CachingPropFileLoader(file.toString()));
		CfgCacheService cache = new CfgCacheService();
		cache.setCfgDao(dao);
		cache.load();
		return cache;
	}
}
