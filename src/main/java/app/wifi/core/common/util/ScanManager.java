package app.wifi.core.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;

import app.meter.core.action.DeviceUtils;
import app.meter.core.util.SpeedUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Scans the Wi-Fi's /24 network: every address from .1 to .254 is probed from a small pool and
 * each one that answers is reported with its name. One scan runs at a time.
 */
public class ScanManager {
    private static final ScanManager instance = new ScanManager();
    private static final int POOL_SIZE = 16;
    private static final int PROBE_TIMEOUT_MS = 500;

    private volatile boolean scanning;
    private volatile boolean stopped;
    private volatile String localIp;
    private volatile String gatewayIp;

    public static ScanManager getInstance() {
        return instance;
    }

    public boolean isScanning() {
        return scanning;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getGatewayIp() {
        return gatewayIp;
    }

    /**
     * Stopping ends a running scan: the addresses not yet probed are skipped and it reports no
     * completion.
     */
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void startScan(Context context, final ScanCallback callback) {
        WifiInfo wifi = SpeedUtils.getWifiInfo(context);
        int ip = wifi.getIpAddress();
        if (ip == 0) {
            HashMap<String, String> error = new HashMap<>();
            error.put("error", "the Wi-Fi has no IP address");
            error.put("ssid", wifi.getSSID());
            callback.onError(error);
            return;
        }
        localIp = DeviceUtils.formatIpAddress(ip);
        gatewayIp = NetworkUtils.getGatewayIp(context);
        final String prefix = localIp.substring(0, localIp.lastIndexOf('.') + 1);
        scanning = true;
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ExecutorService pool = Executors.newFixedThreadPool(POOL_SIZE);
                for (int host = 1; host < 255; host++) {
                    final String address = prefix + host;
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            probe(address, callback);
                        }
                    });
                }
                pool.shutdown();
                try {
                    pool.awaitTermination(1, TimeUnit.HOURS);
                } catch (InterruptedException e) {
                    pool.shutdownNow();
                }
                scanning = false;
                if (!stopped) {
                    callback.onComplete();
                }
            }
        }, "lan-scan").start();
    }

    private void probe(String address, ScanCallback callback) {
        if (stopped) {
            return;
        }
        try {
            final InetAddress host = InetAddress.getByName(address);
            if (host.isReachable(PROBE_TIMEOUT_MS) && !stopped) {
                callback.onHostFound(address, hostName(host));
            }
        } catch (IOException e) {
            // Not reachable: no host at this address.
        }
    }

    /**
     * The host's name by a reverse lookup, or null when the lookup takes longer than a probe: with
     * no name server at hand each one could wait seconds.
     */
    private static String hostName(final InetAddress host) {
        ExecutorService lookup = Executors.newSingleThreadExecutor();
        Future<String> name = lookup.submit(host::getCanonicalHostName);
        lookup.shutdown();
        try {
            return name.get(PROBE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return null;
        }
    }
}
