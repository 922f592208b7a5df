/*
 * Reads configuration rows through a Spring JdbcTemplate, using the SQL text injected as
 * allCfgParams. getCfgParams runs that query with no parameters. A new extractor collects the
 * parm_nm and parm_value_desc columns into a fresh map, which is then merged into the caller's
 * map.
 */
package com.peldavan.common.config.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class CfgDaoImpl extends JdbcDaoSupport
		implements CfgDao {
	private static Logger log = Logger.getLogger(CfgDaoImpl.class);
	
	private String allCfgParams = null;
	
	
	public String getAllCfgParams() {
		return allCfgParams;
	}

	public void setAllCfgParams(String allCfgParams) {
		this.allCfgParams = allCfgParams;
	}

	/* CfgDao implementation methods */
	
	@Override
	public void getCfgParams(Map<String, String> map) throws Exception {
		executeForPropsWithAll(null, map);
	}
	
	private void executeForPropsWithAll(Object[] params,
			Map<String, String> map) {
		if (log.isDebugEnabled()) {
			log.debug("executeForPropsWithAll: " + allCfgParams);
		}			
		// putAll adds and overwrites entries but never removes them, so names already in the
		// caller's map stay there even when the query no longer returns them.
		map.putAll(getJdbcTemplate().query(allCfgParams, params, new AllCfgParamsMapExtractor()));
	}

	public class AllCfgParamsMapExtractor implements ResultSetExtractor<Map<String, String>> {

		Map<String, String> map = new HashMap<String, String>();

		@Override
		public Map<String, String> extractData(ResultSet rs) throws SQLException,
				DataAccessException {
			while (rs.next()) {
				// When two rows share a name, the later row wins.
				map.put(rs.getString("parm_nm"), rs.getString("parm_value_desc"));
				if (CfgDaoImpl.log.isDebugEnabled()) {
					CfgDaoImpl.log.debug("Parm retrieved: " + rs.getString("parm_nm") + "=" + rs.getString("parm_value_desc"));
				}
			}
			return map;
		}	 
	 } 
}
