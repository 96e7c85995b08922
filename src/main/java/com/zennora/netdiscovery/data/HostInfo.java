package com.zennora.netdiscovery.data;

/**
 * One host on the local network.
 */
public class HostInfo {
    public String ipAddress;
    public String hostName;
    public String hardwareAddress;
    public boolean isMine;
    public boolean isGateWay;
}
