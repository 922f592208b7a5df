/*
 * Resolves a UdpClient for a site and a message-type code through an injected two-level map, from
 * site id to service code to UdpClientPool. It also redirects pools to a new host when the active
 * server changes. Each lookup draws from a pool, so repeated calls rotate across that pool's
 * clients. Host updates go either to every pool of a site or to a single service. Unknown sites or
 * services raise checked exceptions on lookup, while updates for an unknown site or service do
 * nothing.
 */
package com.peldavan.ground.sort.service.util;

import com.peldavan.ground.sort.messaging.core.udp.UdpClient;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.service.ServiceNotConfiguredException;
import com.peldavan.ground.sort.service.SiteNotConfiguredException;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class ServiceLookupClient {

    /**
     * Inner map keys are message-type code strings, which is why the IssMessageType overloads look
     * up by code().
     */
    @Resource(name = "siteServiceMap")
    Map<String, Map<String, UdpClientPool>> siteServiceMap;
 
    private static final Logger LOG = Logger.getLogger(ServiceLookupClient.class);

    public UdpClient getService(String siteId, IssMessageType serviceId)
            throws SiteNotConfiguredException, ServiceNotConfiguredException {
        return getService(siteId, serviceId.code());
    }

    public UdpClient getService(String siteId, String serviceId)
            throws SiteNotConfiguredException, ServiceNotConfiguredException {
        UdpClient client = null;
        // The site is checked before the service, so an unknown site raises
        // SiteNotConfiguredException whatever the service id.
        Map<String, UdpClientPool> serviceMap = siteServiceMap.get(siteId);
        if (serviceMap != null) {
            UdpClientPool pool = serviceMap.get(serviceId);
            if (pool == null) {
               throw new ServiceNotConfiguredException(serviceId);
            } else {
                // Each call advances the pool's round-robin position.
                client =  pool.getUdpClient();
            }
        } else {
            throw new SiteNotConfiguredException(siteId);
        }
        return client;
    }

    /**
     * Repoints every pool of the site; each pool ignores a blank host or one equal to its current
     * host.
     */
    public void updateActiveServer(String siteId, String serverName) {
        Map<String, UdpClientPool> serviceMap = siteServiceMap.get(siteId);
        if (serviceMap != null) {
            LOG.info("Updating UdpClients for [" + siteId + "] to host [" + serverName + "]");
            for (UdpClientPool pool : serviceMap.values()) {
                pool.resetClientPool(serverName);
            }
        }
    }

    public void updateActiveServerForService(String siteId, IssMessageType serviceId, String serverName) {
        Map<String, UdpClientPool> serviceMap = siteServiceMap.get(siteId);
        if (serviceMap != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Updating [" + serviceId + "] UdpClient for [" + siteId + "] to host [" + serverName + "]");
            }
            // Looks up by the code string to match how the inner map is keyed; an unconfigured
            // service is skipped silently.
            UdpClientPool pool = serviceMap.get(serviceId.code());
            if (pool != null) {
                pool.resetClientPool(serverName);
            }
        }
    }
}
