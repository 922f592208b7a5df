/*
 * Fills a map supplied by the caller with configuration name/value pairs.
 */
package com.peldavan.common.config.dao;

import java.util.Map;

public interface CfgDao {

	void getCfgParams(Map<String, String> map) throws Exception;
	
}
