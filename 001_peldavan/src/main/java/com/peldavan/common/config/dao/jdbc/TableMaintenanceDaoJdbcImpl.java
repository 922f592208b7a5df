/*
 * Runs partition-maintenance SQL, with every statement text, the schema name and both JDBC
 * templates injected by bean name. Each operation has a plain and a site overload; they pick
 * different SQL strings but share one argument builder. Key lookups go through the named-parameter
 * template and return one integer. Truncation wraps the separate truncate template and executes
 * the statement only for its effect.
 */
package com.peldavan.common.config.dao.jdbc;

import com.peldavan.common.config.dao.TableMaintenanceDao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * DAO with simple JDBC for maintenance operations on partitioned tables
 *
 */
public class TableMaintenanceDaoJdbcImpl implements TableMaintenanceDao {

	@Autowired
	@Resource(name ="tableMaintenanceDaoJdbcTemplate")
	private NamedParameterJdbcTemplate jdbcTemplate;

	/**
	 * A separate template used only for truncation, wrapped in a named-parameter template on each
	 * call.
	 */
	@Autowired
	@Resource(name ="tableMaintenanceDaoJdbcTemplateTruncate")
	private JdbcTemplate jdbcTemplateTruncate;

	/**
	 * Bound as :schema in every statement this class runs.
	 */
	@Autowired
	@Resource(name ="schemaName")
	private String schemaName;

	@Autowired
	@Resource(name ="commonGetCurrentPartitionSqlString")
	private String commonGetCurrentPartitionSqlString;

	@Autowired
	@Resource(name ="commonGetCurrentPartitionBySiteSqlString")
	private String commonGetCurrentPartitionBySiteSqlString;

	@Autowired
	@Resource(name="commonMoveNextPartitionSqlString")
	private String commonMoveNextPartitionSqlString;

	@Autowired
	@Resource(name="commonMoveNextPartitionBySiteSqlString")
	private String commonMoveNextPartitionBySiteSqlString;

	@Autowired
	@Resource(name ="commonGetStagePartitionSqlString")
	private String commonGetStagePartitionSqlString;

	@Autowired
	@Resource(name ="commonGetStagePartitionBySiteSqlString")
	private String commonGetStagePartitionBySiteSqlString;

	@Autowired
	@Resource(name ="commonTruncatePartitionSqlString")
	private String commonTruncatePartitionSqlString;

	@Autowired
	@Resource(name ="commonTruncatePartitionBySiteSqlString")
	private String commonTruncatePartitionBySiteSqlString;

	@Override
	public int getCurrentPartitionKeyForTable(final String tableName) throws SQLException {
		// queryForObject needs exactly one row, and Spring throws if it gets zero or several. The
		// Integer is unboxed to int, so a null column value throws NullPointerException.
		return jdbcTemplate.queryForObject(commonGetCurrentPartitionSqlString,
				getQueryArguments("",tableName), Integer.class);
	}

	@Override
	public int getCurrentPartitionKeyForTable(final String siteId,
			final String tableName) throws SQLException {
		return jdbcTemplate.queryForObject(commonGetCurrentPartitionBySiteSqlString,
				getQueryArguments(siteId,tableName), Integer.class);
	}

	@Override
	public int getNextParitionKeyForTable(final String tableName) throws SQLException {
		// Uses the SQL injected as commonMoveNextPartitionSqlString; what it changes depends on
		// that SQL text.
		return jdbcTemplate.queryForObject(commonMoveNextPartitionSqlString,
				getQueryArguments("",tableName), Integer.class);
	}

	@Override
	public int getNextParitionKeyForTable(final String siteId,
			final String tableName) throws SQLException {
		return jdbcTemplate.queryForObject(commonMoveNextPartitionBySiteSqlString,
				getQueryArguments(siteId,tableName), Integer.class);
	}

	@Override
	public int getStagePartitionKeyForTable(final String tableName) throws SQLException {
		return jdbcTemplate.queryForObject(commonGetStagePartitionSqlString,
				getQueryArguments("",tableName), Integer.class);
	}

	@Override
	public int getStagePartitionKeyForTable(final String siteId,
			final String tableName) throws SQLException {
		return jdbcTemplate.queryForObject(commonGetStagePartitionBySiteSqlString,
				getQueryArguments(siteId,tableName), Integer.class);
	}

	@Override
	public void truncateTable(String tableName, int partitionKey) throws SQLException {
		// The values go to the statement as parameters, run through the separate truncate template.
		new NamedParameterJdbcTemplate(jdbcTemplateTruncate).execute(commonTruncatePartitionSqlString,
				getTruncateArguments("",tableName,partitionKey), ps -> ps.execute());
	}

	@Override
	public void truncateTable(String siteId, String tableName, int partitionKey)
			throws SQLException {
		// The PreparedStatement's boolean result from execute is discarded.
		new NamedParameterJdbcTemplate(jdbcTemplateTruncate).execute(commonTruncatePartitionBySiteSqlString,
				getTruncateArguments(siteId,tableName,partitionKey), ps -> ps.execute());
	}

	/**
	 * The plain overloads pass "" as siteId, so siteId is left out of the map. A blank site id
	 * such as " " is also left out, which leaves only tableName and schema. Site SQL that refers
	 * to :siteId would then have no value to bind.
	 */
	private Map<String,?> getQueryArguments(final String siteId,final String tableName) {
		final Map<String,Object> arguementsMap = new HashMap<String,Object>();
		if(StringUtils.isNotBlank(siteId)) {
			arguementsMap.put("siteId", siteId);
		}
		arguementsMap.put("tableName", tableName);
		arguementsMap.put("schema", schemaName);
		return arguementsMap;
	}

	/**
	 * The same rule as the query arguments, plus partKey, which holds the autoboxed partition
	 * number.
	 */
	private Map<String,?> getTruncateArguments(final String siteId,final String tableName,final int partitionKey) {
		final Map<String,Object> arguementsMap = new HashMap<String,Object>();
		if(StringUtils.isNotBlank(siteId)) {
			arguementsMap.put("siteId", siteId);
		}
		arguementsMap.put("tableName", tableName);
		arguementsMap.put("partKey", partitionKey);
		arguementsMap.put("schema", schemaName);
		return arguementsMap;
	}
}
