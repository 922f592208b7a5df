/*
 * Fetches hazmat chute weight override rows for a site, chute and dock using injected
 * named-parameter SQL and an injected template. The rows come back as a map keyed by facility,
 * dock and chute joined together. The SQL placeholders must be named facilityNumber, chute and
 * dockName to match the argument map.
 */
package com.peldavan.ground.sort.dao.jdbc;

import com.peldavan.ground.sort.dao.HazmatChuteWeightOverrideDao;
import com.peldavan.ground.sort.model.HazmatChuteWeightOverride;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class HazmatChuteWeightOverrideDaoJdbcImpl implements HazmatChuteWeightOverrideDao {

   @Autowired
   @Resource(name = "getHazmatChuteWeightOverrideQuerySqlString")
   private String getHazmatChuteWeightOverrideQuerySqlString;

   @Autowired
   @Resource(name = "hazmatChuteWeightOverrideDaoJdbcTemplate")
   private NamedParameterJdbcTemplate jdbcTemplate;

   @Override
   public Map<String, HazmatChuteWeightOverride> getHazmatChuteWeightOverride(String siteId, String chute, String dockName)
         throws SQLException {
      // The extractor builds the returned map, so a query that finds no rows gives an empty map,
      // not null.
      return jdbcTemplate.query(getHazmatChuteWeightOverrideQuerySqlString,
            getHazmatChuteWeightOverrideQueryArguments(siteId, chute, dockName), new HazmatChuteWeightOverrideMapExtractor());

   }

   private Map<String, ?> getHazmatChuteWeightOverrideQueryArguments(String siteId, String chute, String dockName) {
      Map<String, Object> arguementsMap = new HashMap<String, Object>();
      arguementsMap.put("facilityNumber", siteId);
      arguementsMap.put("chute", chute);
      arguementsMap.put("dockName", dockName);
      return arguementsMap;
   }

   /**
    * A new extractor is created for each call, so each query fills its own map, and the extractor
    * reads every row before returning.
    */
   private class HazmatChuteWeightOverrideMapExtractor implements
         ResultSetExtractor<Map<String, HazmatChuteWeightOverride>> {

      @Override
      public Map<String, HazmatChuteWeightOverride> extractData(ResultSet rs) throws SQLException, DataAccessException {
         Map<String, HazmatChuteWeightOverride> hazmatChuteWeightOverrideMap = new HashMap<String, HazmatChuteWeightOverride>();

         while (rs.next()) {
            // The key parts are joined with no separator, so "0123", "D1" and "07" give
            // "0123D107". A later row with the same key replaces the earlier one.
            hazmatChuteWeightOverrideMap.put(rs.getString("FACILITY_NBR") + rs.getString("DOCK_NM") + rs.getString("CHUTE"),
                  new HazmatChuteWeightOverride(rs.getString("FACILITY_NBR"), rs.getString("DOCK_NM"), rs
                        .getString("CHUTE"), rs.getString("WGT_OVRD_FLG"), rs.getString("DEST_OVRD_FLG")));
         }

         return hazmatChuteWeightOverrideMap;
      }

   }
}
