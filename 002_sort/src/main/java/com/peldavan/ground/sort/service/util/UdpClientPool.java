/*
 * Holds one UdpClient per configured port for a single message type, all aimed at the active host.
 * initializePool must run before getUdpClient or resetClientPool, since both use the client array
 * it creates. setSocketTimeoutMs only affects clients created by a later initializePool call.
 */
package com.peldavan.ground.sort.service.util;

import com.peldavan.ground.sort.messaging.core.udp.UdpClient;
import com.peldavan.ground.sort.model.IssMessageType;

import java.net.SocketException;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Pool of UdpClients for one message type, one client per port on the active host,
 * handed out in round-robin order.
 *
 */
public class UdpClientPool {

    private IssMessageType messageType;
    private String activeHost;
    private List<Integer> ports;
    private UdpClient[] udpClients;
    /**
     * Index of the next client to hand out; it wraps to zero once it reaches the array length.
     */
    private int nextClient =0;
    private int socketTimeoutMs = 0;
    
    public UdpClientPool(IssMessageType messageType, String activeHost, List<Integer> ports) {
        this.messageType = messageType;
        this.activeHost = activeHost;
        this.ports = ports;
    }

    public synchronized void initializePool() throws SocketException {
        udpClients = new UdpClient[ports.size()];
        int i = 0;
        for (Integer port : ports) {
            if (socketTimeoutMs > 0) {
                udpClients[i++] = new UdpClient(messageType.code(), activeHost, port, socketTimeoutMs);
            } else {
                udpClients[i++] = new UdpClient(messageType.code(), activeHost, port);
            }
        }
    }
    
    public synchronized UdpClient getUdpClient() {
        // Example: with three ports, calls return clients 0, 1, 2 and then 0 again. With an empty
        // port list the index access throws.
        if (nextClient == udpClients.length) {
            nextClient = 0;
        }
        return udpClients[nextClient++];
    }

    public void resetClientPool(String newActiveHost) {
        // A blank or unchanged host leaves the clients alone; otherwise each existing client is
        // repointed in place rather than rebuilt.
        if (StringUtils.isNotBlank(newActiveHost) && !newActiveHost.equals(activeHost)) {
            activeHost = newActiveHost;
            for (UdpClient client : udpClients) {
                client.setActiveServer(newActiveHost);
            }
        }
    }

    public String getActiveHost() {
        return activeHost;
    }

    public void setSocketTimeoutMs(int socketTimeoutMs) {
        this.socketTimeoutMs = socketTimeoutMs;
    }
}
