package app.wifi.core.ui.fragment.listener;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The device list as PermissionHelper drives it.
 */
public interface DeviceScanListener {
    /**
     * A scan starts: the counts go to zero and the list shows it is loading.
     */
    void resetCounts();

    /**
     * The online hosts so far, and the stored ones that may be offline.
     */
    void onDevicesUpdated(List<HostInfo> onLineDevices, List<HostInfo> cacheDevices);

    void onScanComplete(List<HostInfo> devices, List<HostInfo> cachedDevices);

    void showNewDeviceSnackbar();

    void showRescanToast();
}
