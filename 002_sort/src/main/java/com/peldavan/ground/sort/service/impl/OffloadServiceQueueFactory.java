/*
 * Builds one bounded LinkedBlockingQueue per site key, each with capacity maxQueueDepth. The site
 * map's values are ignored, and an empty map gives an empty result.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.model.IssScanOffload;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class OffloadServiceQueueFactory {
	public Map<String, BlockingQueue<IssScanOffload>> createQueueMap(HashMap<String, String> siteMap, int maxQueueDepth) {
		HashMap<String,BlockingQueue<IssScanOffload>> offloadQueueMap = new HashMap<String, BlockingQueue<IssScanOffload>>();
		Set<String> siteNameSet = siteMap.keySet();
		for(String siteName : siteNameSet){
			// LinkedBlockingQueue rejects a capacity below 1 with IllegalArgumentException, so
			// maxQueueDepth must be positive.
			offloadQueueMap.put(siteName, new LinkedBlockingQueue<IssScanOffload>(maxQueueDepth));
		}
		return offloadQueueMap;
	}

}
