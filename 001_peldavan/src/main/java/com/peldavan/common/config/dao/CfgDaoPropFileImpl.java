/*
 * Fills the configuration map from a properties file through a CachingPropFileLoader, so the file
 * is reread only after it changes. The loader must be set before the first call.
 */
package com.peldavan.common.config.dao;

import com.peldavan.common.config.CachingPropFileLoader;

import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public class CfgDaoPropFileImpl implements CfgDao {
	private static Logger logger = Logger.getLogger(CfgDaoPropFileImpl.class);
	CachingPropFileLoader propFileLoader;

	/**
	 * Clears the map instance before putting the entries of the (re)loaded property file
	 */
	@Override
	public void getCfgParams(Map<String, String> map) throws Exception {
		Hashtable newProps = propFileLoader.loadProperties();
		// Clearing first means names deleted from the file also disappear from the map.
		map.clear();
		map.putAll(newProps);
	}

	public CachingPropFileLoader getPropFileLoader() {
		return propFileLoader;
	}

	public void setPropFileLoader(CachingPropFileLoader propFileLoader) {
		this.propFileLoader = propFileLoader;
	}

}
