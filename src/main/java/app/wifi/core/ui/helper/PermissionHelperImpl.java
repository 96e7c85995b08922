package app.wifi.core.ui.helper;

import android.text.TextUtils;

import app.meter.core.action.DeviceUtils;
import app.wifi.core.common.util.ScanCallback;
import app.wifi.core.common.util.ScanManager;
import app.wifi.core.common.util.cache.DeviceCache;
import app.wifi.core.ui.fragment.listener.DeviceScanListener;
import app.wifi.core.ui.helper.contract.PermissionHelper;

import com.zennora.manager.mvp.activity.base.BaseActivity;
import com.zennora.netdiscovery.data.HostInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Scans with ScanManager and tells the listener: each host as it is found and the stored hosts
 * beside them, then the whole list; a snackbar when a host is not among the stored ones, which
 * are then kept with the new ones; a toast when a scan is already running. Each host gets its MAC
 * (this device's from its Wi-Fi, the others' from the ARP table), by which the stored hosts that
 * are offline are told apart.
 */
public class PermissionHelperImpl implements PermissionHelper {
    private BaseActivity activity;
    private DeviceScanListener listener;

    @Override
    public void init(BaseActivity activity, DeviceScanListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void start() {
        if (ScanManager.getInstance().isScanning()) {
            listener.showRescanToast();
            return;
        }
        listener.resetCounts();
        final List<HostInfo> stored = DeviceCache.load(activity);
        final List<HostInfo> online = new ArrayList<>();
        ScanManager.getInstance().startScan(activity.getApplicationContext(), new ScanCallback() {
            @Override
            public void onHostFound(String ip, String hostName) {
                HostInfo host = new HostInfo();
                host.ipAddress = ip;
                host.hostName = hostName;
                host.isMine = TextUtils.equals(ip, ScanManager.getInstance().getLocalIp());
                host.isGateWay = TextUtils.equals(ip, ScanManager.getInstance().getGatewayIp());
                host.hardwareAddress = host.isMine ? DeviceUtils.getMacAddress(activity) : arpAddress(ip);
                synchronized (online) {
                    online.add(host);
                    listener.onDevicesUpdated(new ArrayList<>(online), new ArrayList<>(stored));
                }
            }

            @Override
            public void onError(HashMap<String, String> errorResult) {
                listener.onDevicesUpdated(online, new ArrayList<>(stored));
            }

            @Override
            public void onComplete() {
                if (online.isEmpty()) {
                    listener.onDevicesUpdated(online, new ArrayList<>(stored));
                }
                for (HostInfo host : online) {
                    if (DeviceCache.indexOf(stored, host) < 0) {
                        listener.showNewDeviceSnackbar();
                        break;
                    }
                }
                DeviceCache.save(activity, online);
                listener.onScanComplete(online, DeviceCache.load(activity));
            }
        });
    }

    @Override
    public void stop() {
        ScanManager.getInstance().setStopped(true);
    }

    /**
     * The MAC that the system's ARP table gives the address, or null when it has none.
     */
    private static String arpAddress(String ip) {
        try (BufferedReader arp = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = arp.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 3 && fields[0].equals(ip) && !fields[3].equals("00:00:00:00:00:00")) {
                    return fields[3];
                }
            }
        } catch (IOException e) {
            // No ARP table to read: the MAC is unknown.
        }
        return null;
    }
}
