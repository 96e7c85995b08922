/*
 * Lists the devices on the current Wi-Fi network, with online and total counts in a header.
 * initData either shows hosts already held by RouterApplication or starts discovery. Below Android
 * R it uses a PermissionHelper given this fragment, and from R on it uses ScanManager, whose
 * callback adds each found host to the adapter. Results reaching the DeviceScanListener methods
 * drop cached entries whose MAC address is already online, then post counts and lists to the UI
 * thread. setLoading switches between the loading and content layouts, and onResume refreshes the
 * Wi-Fi name and shows any newly cached hosts.
 */
package app.devices.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.core.adapter.DeviceAdapter;
import app.wifi.core.common.util.NetworkUtils;
import app.wifi.core.common.util.RouterTools;
import app.wifi.core.common.util.ScanCallback;
import app.wifi.core.common.util.ScanManager;
import app.wifi.core.common.util.TaskScheduler;
import app.meter.core.util.ToastUtils;
import app.wifi.core.common.util.cache.DeviceCache;
import app.wifi.core.databinding.FragmentDeviceListBinding;
import app.wifi.ui.base.BaseBindingFragment;
import app.wifi.core.ui.fragment.listener.DeviceScanListener;
import app.wifi.core.ui.helper.PermissionHelperImpl;
import app.wifi.core.ui.helper.contract.PermissionHelper;

import com.google.android.material.snackbar.Snackbar;
import com.zennora.manager.RouterApplication;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DeviceListFragment extends BaseBindingFragment<FragmentDeviceListBinding> implements View.OnClickListener, DeviceScanListener {
    /**
     * Created in initData. Every list and count update goes through it, so those updates need
     * initData to have run.
     */
    public DeviceAdapter deviceAdapter;
    /**
     * Set only below Android R, and null otherwise.
     */
    public PermissionHelper permissionHelper;
    /**
     * Created on the first showRescanToast call.
     */
    public Toast rescanToast;

    @Override
    public void showRescanToast() {
        // One Toast is kept and reused, so repeated calls update the shown toast instead of
        // queueing new ones.
        if (this.rescanToast != null) {
            this.rescanToast.setText(this.activity.getString(R.string.rescan_toast));
            this.rescanToast.setDuration(Toast.LENGTH_SHORT);
            this.rescanToast.show();
            return;
        }
        this.rescanToast = Toast.makeText(this.activity, this.activity.getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
        this.rescanToast.show();
    }

    @Override
    public void onScanComplete(final List<HostInfo> devices, final List<HostInfo> cachedDevices) {
        // The adapter gets a copy of devices, while cachedDevices itself is trimmed in place by
        // filterKnownDevices.
        final List<HostInfo> list = new ArrayList<>();
        list.addAll(devices);
        final List<HostInfo> filteredDevices = filterKnownDevices(list, cachedDevices);
        // Views are touched only inside this posted task, which runs on the UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceListFragment.this.binding.header.tvOnlineCount.setText("" + devices.size());
                int length = filteredDevices == null ? 0 : filteredDevices.size();
                // Example: 5 online devices and 3 cached, 2 of which share a MAC with an online
                // one. One cached entry survives, so online shows 5 and total shows 6.
                DeviceListFragment.this.binding.header.tvTotalCount.setText("" + (devices.size() + length));
                DeviceListFragment.this.deviceAdapter.setDevices(list, filteredDevices, false);
            }
        });
    }

    @Override
    public void onDevicesUpdated(List<HostInfo> onLineDevices, List<HostInfo> cacheDevices) {
        updateDeviceLists(onLineDevices, cacheDevices);
    }

    @Override
    public void showNewDeviceSnackbar() {
        TaskScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The explicit 8000 ms duration replaces LENGTH_LONG. The Rescan action opens the
                // device scan with the same arguments as the fab.
                Snackbar.make(DeviceListFragment.this.binding.fabDevice, DeviceListFragment.this.activity.getString(R.string.discover_new_device), Snackbar.LENGTH_LONG).setDuration(8000).setAction(DeviceListFragment.this.activity.getString(R.string.rescan), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterTools.openDeviceScan(DeviceListFragment.this.activity, true);
                    }
                }).setActionTextColor(ContextCompat.getColor(DeviceListFragment.this.activity, R.color.colorAccent)).show();
            }
        });
    }

    @Override
    public void resetCounts() {
        this.binding.header.tvOnlineCount.setText("0");
        this.binding.header.tvTotalCount.setText("0");
        setLoading(true);
    }

    /**
     * Exactly one of the loading and content layouts is visible after each call.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.binding.loadingLayout.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.loadingLayout.setVisibility(View.GONE);
        this.binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The fab opens the device scan, the header opens Wi-Fi info, and any other id is ignored.
        if (i != R.id.fab_device) {
            if (i == R.id.ll_header) {
                RouterTools.openWifiInfo(this.activity);
            }
        } else {
            RouterTools.openDeviceScan(this.activity, true);
        }
    }

    // Drops from cachedDevices every device whose MAC address is already in devices.
    public final List<HostInfo> filterKnownDevices(List<HostInfo> devices, List<HostInfo> cachedDevices) {
        // A null cache gives null, which callers count as zero offline devices.
        if (cachedDevices == null) {
            return null;
        }
        List<String> knownDevices = new ArrayList<>();
        if (devices != null) {
            for (HostInfo device : devices) {
                // A device with a null MAC puts null in the list, and List.contains then matches
                // cached entries whose MAC is also null.
                knownDevices.add(device.hardwareAddress);
            }
        }
        // With no online devices the cache is returned unchanged. Lookup is a linear contains, so
        // work grows with online count times cached count.
        if (knownDevices.size() > 0) {
            Iterator<HostInfo> iterator = cachedDevices.iterator();
            while (iterator.hasNext()) {
                if (knownDevices.contains(iterator.next().hardwareAddress)) {
                    iterator.remove();
                }
            }
        }
        return cachedDevices;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same SDK split as initData, so it stops whichever scan path was chosen. From R
        // on, ScanManager is marked stopped even if no scan was started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (this.permissionHelper != null) {
                this.permissionHelper.stop();
            }
        } else {
            ScanManager.getInstance().setStopped(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWifiName();
        this.binding.fabDevice.setVisibility(View.VISIBLE);
        // onDataReady does nothing here and runs before the cached hosts load.
        onDataReady();
        // Cached hosts are cleared after loading, so a resume shows only hosts cached since the
        // last load.
        loadCachedDevices();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showWifiName();
        // The adapter must exist before loadCachedDevices runs, because updateDeviceLists writes
        // to it.
        this.deviceAdapter = new DeviceAdapter(getActivity(), null, null);
        this.deviceAdapter.setHost(this);
        this.binding.rvDevice.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.rvDevice.setAdapter(this.deviceAdapter);
        this.binding.scrollBar.attachToRecyclerView(this.binding.rvDevice);
        // When cached hosts were shown, no scan or permission flow starts.
        if (loadCachedDevices()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this.permissionHelper = new PermissionHelperImpl();
            this.permissionHelper.init(this.activity, this);
            this.permissionHelper.start();
            return;
        }
        // No offline list is used from R on, so the offline header section is hidden before
        // scanning.
        this.binding.header.offlineLayout.setVisibility(View.GONE);
        startScan();
    }

    @Override
    public void setListeners() {
        this.binding.llHeader.setOnClickListener(this);
        this.binding.fabDevice.setOnClickListener(this);
        this.binding.rvDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The fab is hidden while the list moves and shown again when it stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    DeviceListFragment.this.binding.fabDevice.setVisibility(View.GONE);
                } else {
                    DeviceListFragment.this.binding.fabDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter redraws all rows only when both the request code and the result code are 2.
        if (requestCode == 2 && resultCode == 2) {
            this.deviceAdapter.notifyDataSetChanged();
        }
    }

    public final void startScan() {
        // A scan already running shows a toast and does not start a second one.
        if (ScanManager.getInstance().isScanning()) {
            ToastUtils.show(R.string.rescan_toast);
            return;
        }
        // Counts are zeroed and loading is shown before the scan, so each callback updates from a
        // clean header.
        resetCounts();
        ScanManager.getInstance().startScan(this.activity.getApplicationContext(), new ScanCallback() {
            @Override
            public void onHostFound(String ip, String hostName) {
                DeviceListFragment.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each found host becomes a HostInfo with only its IP and name.
                        // TextUtils.equals treats two nulls as equal and null against a value as
                        // unequal.
                        HostInfo hostInfo = new HostInfo();
                        hostInfo.ipAddress = ip;
                        hostInfo.hostName = hostName;
                        if (TextUtils.equals(ip, ScanManager.getInstance().getLocalIp())) {
                            hostInfo.isMine = true;
                        }
                        if (TextUtils.equals(ip, ScanManager.getInstance().getGatewayIp())) {
                            hostInfo.isGateWay = true;
                        }
                        DeviceListFragment.this.deviceAdapter.addDevice(hostInfo);
                        // The online count follows the adapter's device count after each add, not
                        // a separate counter.
                        DeviceListFragment.this.binding.header.tvOnlineCount.setText(String.valueOf(DeviceListFragment.this.deviceAdapter.getDeviceCount()));
                    }
                });
            }

            @Override
            public void onError(HashMap<String, String> errorResult) {
                DeviceListFragment.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceListFragment.this.setLoading(false);
                    }
                });
            }

            @Override
            public void onComplete() {
                DeviceListFragment.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceListFragment.this.setLoading(false);
                    }
                });
            }
        });
    }

    public final void showWifiName() {
        // A null or empty name leaves the current header text in place.
        String name = NetworkUtils.getWifiName(this.activity);
        if (!TextUtils.isEmpty(name)) {
            this.binding.header.tvWifiName.setText(name);
        }
    }

    public final void refreshWifiName() {
        // An empty name shows "---", and a changed name replaces the old one. An equal name leaves
        // the text untouched.
        String oldName = this.binding.header.tvWifiName.getText().toString();
        String name = NetworkUtils.getWifiName(this.activity);
        if (!TextUtils.isEmpty(name)) {
            if (!oldName.equals(name)) {
                this.binding.header.tvWifiName.setText(name);
            }
            return;
        }
        this.binding.header.tvWifiName.setText("---");
    }

    public void onDataReady() {
    }

    /**
     * onlineDevices must be non-null, since addAll on null throws. cachedDevices is trimmed in
     * place and may be null, which makes the total equal the online count.
     */
    public void updateDeviceLists(final List<HostInfo> onlineDevices, List<HostInfo> cachedDevices) {
        final List<HostInfo> list = new ArrayList<>();
        list.addAll(onlineDevices);
        final List<HostInfo> filteredDevices = filterKnownDevices(list, cachedDevices);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding the loading layout first means cached results end any loading state left
                // by resetCounts.
                DeviceListFragment.this.setLoading(false);
                DeviceListFragment.this.binding.header.tvOnlineCount.setText("" + onlineDevices.size());
                int length = filteredDevices == null ? 0 : filteredDevices.size();
                DeviceListFragment.this.binding.header.tvTotalCount.setText("" + (onlineDevices.size() + length));
                DeviceListFragment.this.deviceAdapter.setDevices(list, filteredDevices, false);
            }
        });
    }

    public final boolean loadCachedDevices() {
        // Returns true only when the application holds a non-empty host list.
        List<HostInfo> cachedDevices = RouterApplication.getInstance().getCachedHosts();
        if (cachedDevices == null || cachedDevices.size() <= 0) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below R, the saved DeviceCache supplies offline candidates, and filterKnownDevices
            // trims them against the online hosts.
            updateDeviceLists(cachedDevices, DeviceCache.load(this.activity));
        } else {
            this.binding.header.offlineLayout.setVisibility(View.GONE);
            updateDeviceLists(cachedDevices, null);
        }
        // The hosts are used once: clearing them makes the next call return false until new hosts
        // are set.
        RouterApplication.getInstance().setCachedHosts(null);
        return true;
    }
}
