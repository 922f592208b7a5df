package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.model.HazmatChuteWeightOverride;

import java.sql.SQLException;
import java.util.Map;

/**
 * Hazmat weight overrides per site, chute and dock name. Database errors surface as SQLException.
 */
public interface HazmatChuteWeightOverrideDao {
	public Map<String, HazmatChuteWeightOverride> getHazmatChuteWeightOverride(String siteId, String chute, String dockName) throws SQLException ;
}
