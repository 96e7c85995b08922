package com.zennora.manager;

import android.app.Application;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The router manager's application: the one instance that the screens reach through getInstance.
 */
public class RouterApplication extends Application {
    private static RouterApplication instance;
    /**
     * Hosts found elsewhere for the device list to show once instead of scanning.
     */
    private List<HostInfo> cachedHosts;

    public static RouterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public List<HostInfo> getCachedHosts() {
        return cachedHosts;
    }

    public void setCachedHosts(List<HostInfo> cachedHosts) {
        this.cachedHosts = cachedHosts;
    }
}
