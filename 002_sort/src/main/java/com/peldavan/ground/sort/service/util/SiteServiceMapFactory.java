/*
 * Builds, from configuration strings, the site-to-service map of UdpClientPools and a map of
 * SiteDetails. createSiteServiceMap splits each site entry on siteDelimeter and takes the fourth
 * field as the host. For every entry of servicePortMap it then creates a pool over the ports split
 * on portDelimeter, applies socketTimeoutMs if positive, and opens the clients.
 * createSiteDetailsMap splits each entry on a fixed ";" into id, name, time zone and servers,
 * marking the first server active. setSocketTimeoutMs must be called before createSiteServiceMap
 * to take effect.
 */
package com.peldavan.ground.sort.service.util;

import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.ServerInfo;
import com.peldavan.ground.sort.model.SiteDetails;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteServiceMapFactory {

    /**
     * Zero leaves the pool's own default; only positive values are passed on.
     */
    private int socketTimeoutMs = 0;
    private String siteDelimeter;
    private String portDelimeter;

    /**
     * Both delimiters are later prefixed with a backslash for String.split, so each must be a
     * single punctuation character; a letter would become a regex escape such as \d.
     */
    public SiteServiceMapFactory(String siteDelimeter, String portDelimeter) {
        this.portDelimeter = portDelimeter;
        this.siteDelimeter = siteDelimeter;
    }

    public Map<String, Map<String, UdpClientPool>> createSiteServiceMap(Map<String, String> siteHostMap,
            Map<String, String> servicePortMap) throws SocketException {
        Map<String, List<String>> siteHostMapSplit = parseDelimitedStringMap(siteHostMap);
        Map<String, Map<String, UdpClientPool>> siteMap = new HashMap<String, Map<String, UdpClientPool>>();
        for (String siteId : siteHostMapSplit.keySet()) {
            // Only the first field after the three skipped ones is used as host; an entry with
            // three or fewer fields makes get(0) throw IndexOutOfBoundsException.
            String host = siteHostMapSplit.get(siteId).get(0);
            Map<String, UdpClientPool> serviceMap = new HashMap<String, UdpClientPool>();
            siteMap.put(siteId, serviceMap);
            for (String serviceId : servicePortMap.keySet()) {
                // servicePortMap keys are resolved with IssMessageType.getByCode and reused
                // unchanged as the inner map keys.
                UdpClientPool clientPool = new UdpClientPool(IssMessageType.getByCode(serviceId), host,
                        convertToInt(servicePortMap.get(serviceId)));
                if (socketTimeoutMs > 0) {
                    clientPool.setSocketTimeoutMs(socketTimeoutMs);
                }
                // A SocketException here propagates and aborts building the whole map.
                clientPool.initializePool();
                serviceMap.put(serviceId, clientPool);
            }
        }
        return siteMap;
    }

    private Map<String, List<String>> parseDelimitedStringMap(Map<String, String> delimitedStringMap) {
        Map<String, List<String>> resultMap = new HashMap<String, List<String>>();
        for (String key : delimitedStringMap.keySet()) {
            // Example: with siteDelimeter ";", the value "S1;North;EST;hostA;hostB" yields
            // ["hostA","hostB"], because the first three fields are skipped.
            String[] siteFields = delimitedStringMap.get(key).split("\\"+siteDelimeter);
            ArrayList<String> newList = new ArrayList<String>();
            for (int i = 3; i < siteFields.length; i++) {
                newList.add(siteFields[i]);
            }
            resultMap.put(key, newList);
        }
        return resultMap;
    }

    private List<Integer> convertToInt(String delimitedPortList) {
        // Example: "5000,5001" with portDelimeter "," gives [5000, 5001]; a non-numeric part
        // throws NumberFormatException.
        String[] portListArr = delimitedPortList.split("\\"+portDelimeter);
        ArrayList<Integer> listIntegers = new ArrayList<Integer>(portListArr.length);
        for (String s : portListArr) {
            listIntegers.add(Integer.valueOf(s));
        }
        return listIntegers;
    }

    public List<String> splitToList(String delimitedString, String delimiter) {
        // Arrays.asList returns a fixed-size list backed by the split array, so adding or removing
        // elements throws.
        return Arrays.asList(delimitedString.split("\\"+delimiter));
    }

    public void setSocketTimeoutMs(int socketTimeoutMs) {
        this.socketTimeoutMs = socketTimeoutMs;
    }
    
    /**
     * Returns null, not an empty map, when the input is null or empty.
     */
    public Map<String, SiteDetails> createSiteDetailsMap(Map<String, String> siteHostMap) {
        Map<String, SiteDetails> siteDetailsMap = null;
        if (siteHostMap != null && !siteHostMap.isEmpty()) {
            siteDetailsMap = new HashMap<String, SiteDetails>();
            for (String key : siteHostMap.keySet()) {
                String[] value = siteHostMap.get(key).split(";");
                SiteDetails sd = createSiteDetails(value[0], value[1], value[2]);
                // The fourth field is the active server. Later fields are added as inactive, with
                // empty ones from doubled separators skipped. An entry with fewer than four fields
                // throws ArrayIndexOutOfBoundsException.
                sd.getServerList().add(createServerInfo(value[3], true));
                for(int i=4; i< value.length; i++){
                    if(!value[i].isEmpty()){
                        sd.getServerList().add(createServerInfo(value[i], false));
                    }
                }
                // Keyed by site name rather than the input key, so entries sharing a name keep
                // only the last one seen.
                siteDetailsMap.put(sd.getSiteName(), sd);
            }
        }
        return siteDetailsMap;
    }
    
    private SiteDetails createSiteDetails(String siteId, String siteName, String timeZone) {
        SiteDetails site = new SiteDetails();
        site.setSiteId(siteId);
        site.setSiteName(siteName);
        site.setTimeZone(timeZone);
        site.setServerList(new ArrayList<ServerInfo>());
        return site;
    }
    
    private ServerInfo createServerInfo(String hostName, boolean active) {
        ServerInfo si = new ServerInfo();
        si.setActive(active);
        si.setHostName(hostName);
        return si;
    }
}
