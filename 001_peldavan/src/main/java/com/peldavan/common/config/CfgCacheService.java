package com.peldavan.common.config;

import com.peldavan.common.config.dao.CfgDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * All instances share one static map. run() lets a scheduler refresh it through load().
 */
public class CfgCacheService implements Runnable {
    public static Logger log = Logger.getLogger(CfgCacheService.class);
    public static final String JMS_ = "JMS_";
    private static volatile Map<String, String> cfgMap = new HashMap<>();

    // Implementation of CfgDao
    public CfgDao cfgDao;


    public static Map<String, String> getCfgMap() {
        return CfgCacheService.cfgMap;
    }


    public static void setCfgMap(final Map<String, String> cfgMap) {
        CfgCacheService.cfgMap = cfgMap;
    }


    @Override
    public void run() {
        load();
    }


    public void load() {
        try {
            // The DAO fills a copy of the shared map, which then replaces it, so readers never see
            // it half loaded. Any exception is logged and swallowed, so the previous contents stay.
            final Map<String, String> map = new HashMap<>(cfgMap);
            cfgDao.getCfgParams(map);
            cfgMap = map;
            if (log.isDebugEnabled()) log.debug("Loaded config from DB - size is: " + map.size());
        }
        catch (final Exception e) {
            log.error("Error loading config form DB: ", e);
        }
    }


    /**
     * After this, cfgMap is null. The null-checking getters then return empty results or null, and
     * load() fails and is only logged.
     */
    public void freeResources() {
        if (cfgMap != null) {
            cfgMap.clear();
            cfgMap = null;
        }
    }

    /**
     * Returns Sub-set of all DB Config key/values where partial key match pKey,
     * with the matched part removed from the keys
     * 
     * @param pKey
     * @return
     */
    public static Properties getTrimmedPropValueForKey(final String pKey) {
        final Properties prop = new Properties();
        String key = null;
        Object value = null;
        if (cfgMap != null && pKey != null) {
            final Iterator cfgIterator = cfgMap.keySet().iterator();

            while (cfgIterator.hasNext()) {
                key = (String) cfgIterator.next();
                if (key.startsWith(pKey)) {
                    value = cfgMap.get(key);
                    if (log.isDebugEnabled()) log.debug("Injected key=" + key + " ......value=" + value);
                    // Properties is a Hashtable and rejects null values, so a missing value
                    // becomes "".
                    if (value == null) value = "";
                    // The text after the last occurrence of pKey becomes the key. For example,
                    // pKey "A_" turns "A_url" into "url" and "A_x_A_y" into "y".
                    prop.put(key.substring(key.lastIndexOf(pKey) + pKey.length(), key.length()), value);
                }
            }
        }
        return prop;
    }

    /**
     * Returns Sub-set of all DB Config key/values where partial key match pKey
     * 
     * @param pKey
     * @return
     */
    public static Properties getPropValueForKey(final String pKey) {
        final Properties prop = new Properties();
        String key = null;
        Object value = null;
        if (cfgMap != null && pKey != null) {
            final Iterator cfgIterator = cfgMap.keySet().iterator();

            while (cfgIterator.hasNext()) {
                key = (String) cfgIterator.next();
                if (key.startsWith(pKey)) {
                    value = cfgMap.get(key);
                    if (log.isDebugEnabled()) log.debug("Injected key=" + key + " ......value=" + value);
                    if (value == null) value = "";
                    // Keys keep their pKey prefix here, unlike getTrimmedPropValueForKey.
                    prop.put(key, value);
                }
            }
        }
        return prop;
    }

    public static Properties getJmsPropValueForKey(final String pKey) {
        final Properties prop = new Properties();
        // Shared JMS_ entries go in first with their full keys. pKey entries are then added
        // trimmed. With pKey "Q1_", keys "JMS_host" and "Q1_host" give "JMS_host" and "host".
        prop.putAll(getPropValueForKey(JMS_));

        final Properties pKeyProps = getPropValueForKey(pKey);
        final Iterator cfgIterator = pKeyProps.keySet().iterator();
        String key = null;
        while (cfgIterator.hasNext()) {
            key = (String) cfgIterator.next();
            prop.put(key.substring(key.lastIndexOf(pKey) + pKey.length(), key.length()), pKeyProps.getProperty(key));
        }
        return prop;
    }

    /**
     * returns a list (trimmed from pKey) of strings that has 'pKey'
     * 
     * @param pKey
     * @return {@link List}
     */
    public static List<String> getListThatEndsWithKey(final String pKey) {
        final List<String> list = new ArrayList<String>();
        // cfgMap is not null-checked here.
        final Iterator cfgIterator = cfgMap.keySet().iterator();
        String key = null;
        while (cfgIterator.hasNext()) {
            key = (String) cfgIterator.next();
            if (key.endsWith(pKey)) {
                // The key is cut at the first occurrence of pKey. "orderQ_NAME" with "_NAME" gives
                // "orderQ". An empty pKey matches every key and yields "".
                list.add(key.substring(0, key.indexOf(pKey)));
            }
        }
        return list;
    }

    /**
     * Finds String Property from cfgTable for given key, if its found
     * 
     * @param pKey
     * @return {@link String}
     */
    public static String getStrValueForKey(final String pKey) {
        String value = null;
        if (cfgMap != null && pKey != null) {
            value = cfgMap.get(pKey);
            // Returns "" for an absent key, and null only when the map or pKey is null.
            if (value == null) value = "";
        }
        return value;
    }


    public CfgDao getCfgDao() {
        return cfgDao;
    }


    public void setCfgDao(CfgDao cfgDao) {
        this.cfgDao = cfgDao;
    }


}
