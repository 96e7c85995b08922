/*
 * Drives the device list screen under Robolectric on a faked network. The tests cover a full scan
 * of the /24, the rescan guard, cached hosts, the fallback Wi-Fi name, offline hosts, ScanManager
 * on its own and the permission helper path. Screens.connectWifi fakes the network before each
 * screen or scan starts, and Screens.waitUntil is called after each step whose result comes later.
 * Rows are checked by building and binding them straight from the adapter, not by scrolling the
 * RecyclerView.
 */
package app.devices.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.test.Screens;
import app.wifi.core.adapter.DeviceAdapter;
import app.wifi.core.common.util.ScanCallback;
import app.wifi.core.common.util.ScanManager;
import app.wifi.core.common.util.cache.DeviceCache;
import app.wifi.core.ui.helper.PermissionHelperImpl;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.zennora.manager.RouterApplication;
import com.zennora.manager.mvp.activity.FragmentHostActivity;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The device list and its LAN scan, on a Wi-Fi at 127.0.0.2 so that only loopback is
 * probed.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    /**
     * This is the action of the device_list intent, which FragmentHostActivity must answer.
     */
    private static final String DEVICE_LIST = "com.wifirouter.wifimanager.wifibooter.wifimonitor.pro.device_list";

    @Test
    public void scansListsAndLinks() throws Exception {
        Screens.connectWifi("HomeNet", "127.0.0.2", "127.0.0.1");
        ActivityController<FragmentHostActivity> screen = Robolectric.buildActivity(FragmentHostActivity.class, new Intent(DEVICE_LIST)).setup();
        DeviceListFragment fragment = (DeviceListFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // No cached hosts are set, so the screen starts a scan and shows the loading layout right
        // after setup.
        assertEquals(View.VISIBLE, fragment.binding.loadingLayout.getVisibility());
        Screens.waitUntil(() -> fragment.binding.contentLayout.getVisibility() == View.VISIBLE);

        assertEquals(254, fragment.deviceAdapter.getItemCount());
        assertEquals("254", fragment.binding.header.tvOnlineCount.getText().toString());
        assertEquals("HomeNet", fragment.binding.header.tvWifiName.getText().toString());
        assertEquals("This device", mark(fragment, "127.0.0.2"));
        assertEquals("Router", mark(fragment, "127.0.0.1"));
        // A host that is neither this device nor the gateway gets an empty mark.
        assertEquals("", mark(fragment, "127.0.0.3"));

        fragment.startScan();
        // The second call comes while the first scan still runs. Only the rescan toast follows,
        // and idling the main looper lets that toast be posted.
        fragment.startScan();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.get().getString(R.string.rescan_toast), ShadowToast.getTextOfLatestToast());
        // Waiting for ScanManager to go idle keeps this scan from running into the steps below.
        Screens.waitUntil(() -> !ScanManager.getInstance().isScanning());

        // Hosts cached before the resume replace the list with exactly these two. The cache is
        // then set to null, so they are shown once.
        RouterApplication.getInstance().setCachedHosts(Arrays.asList(host("10.0.0.7", "aa"), host("10.0.0.8", "bb")));
        screen.pause().resume();
        assertEquals(2, fragment.deviceAdapter.getItemCount());
        assertNull(RouterApplication.getInstance().getCachedHosts());

        // A null SSID shows as "---" in the header on the next resume.
        Screens.connectWifi(null, "127.0.0.2", "127.0.0.1");
        screen.pause().resume();
        assertEquals("---", fragment.binding.header.tvWifiName.getText().toString());

        // The fab opens another FragmentHostActivity, and the header opens the system Wi-Fi
        // settings.
        fragment.binding.fabDevice.performClick();
        assertEquals(FragmentHostActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        fragment.binding.llHeader.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void theSpeedModulesActionOpensTheDeviceList() {
        // The DEFAULT category is added because startActivity adds it to implicit intents, so the
        // manifest filter is matched as a real launch would match it.
        Intent intent = new Intent(DEVICE_LIST).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo screen = Robolectric.buildActivity(FragmentHostActivity.class).get().getPackageManager().resolveActivity(intent, 0);
        assertEquals(FragmentHostActivity.class.getName(), screen.activityInfo.name);
    }

    @Test
    public void offlineHostsSeenOnlineAreLeftOutOfTheTotal() {
        DeviceListFragment fragment = startEmpty();
        List<HostInfo> offline = new java.util.ArrayList<>(Arrays.asList(host("10.0.0.9", "aa"), host("10.0.0.3", "cc")));
        fragment.onScanComplete(Arrays.asList(host("10.0.0.1", "aa"), host("10.0.0.2", "bb")), offline);
        Screens.waitUntil(() -> true);

        assertEquals("2", fragment.binding.header.tvOnlineCount.getText().toString());
        assertEquals("3", fragment.binding.header.tvTotalCount.getText().toString());
        assertEquals(3, fragment.deviceAdapter.getItemCount());
        assertEquals("Offline", mark(fragment, "10.0.0.3"));
    }

    @Test
    public void scansTheWholeSlash24OrReportsWhyNot() throws Exception {
        Screens.connectWifi("HomeNet", "127.0.0.2", "127.0.0.1");
        // onHostFound may run off the test thread, so each add to the set is synchronized.
        final Set<String> found = new TreeSet<>();
        final HashMap<String, String> error = new HashMap<>();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onHostFound(String ip, String hostName) {
                synchronized (found) {
                    found.add(ip);
                }
            }

            @Override
            public void onError(HashMap<String, String> errorResult) {
                error.putAll(errorResult);
            }

            @Override
            public void onComplete() {
            }
        };
        ScanManager.getInstance().startScan(RouterApplication.getInstance(), callback);
        Screens.waitUntil(() -> !ScanManager.getInstance().isScanning());
        // 254 addresses are found: the loopback /24 from .1 to .254, without the .0 and .255 ends.
        assertEquals(254, found.size());
        assertTrue(found.contains("127.0.0.1") && found.contains("127.0.0.254"));
        assertTrue(error.isEmpty());

        Screens.connectWifi("HomeNet", "0.0.0.0", "0.0.0.0");
        // With no IP address, startScan reports the error at once and never starts scanning, so no
        // wait is needed before the checks.
        ScanManager.getInstance().startScan(RouterApplication.getInstance(), callback);
        assertEquals("the Wi-Fi has no IP address", error.get("error"));
        assertTrue(!ScanManager.getInstance().isScanning());
    }

    @Test
    public void permissionHelperDrivesTheList() throws Exception {
        Screens.connectWifi("HomeNet", "127.0.0.2", "127.0.0.1");
        DeviceListFragment fragment = startEmpty();
        // This cached host is not found by the scan, so it comes back as offline.
        DeviceCache.save(fragment.activity, Arrays.asList(host("10.0.0.9", "aa:bb:cc:dd:ee:ff")));
        PermissionHelperImpl helper = new PermissionHelperImpl();
        helper.init(fragment.activity, fragment);

        helper.start();
        // The second start meets the scan begun by the first and gives only the rescan toast.
        helper.start();
        assertEquals(fragment.getString(R.string.rescan_toast), ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> Screens.texts(fragment.activity.getWindow().getDecorView()).contains("A new device joined your Wi-Fi"));
        // The total is 255: 254 hosts found plus the one cached offline host. The cache saved
        // afterwards holds the same 255.
        assertEquals("255", fragment.binding.header.tvTotalCount.getText().toString());
        // The address line holds the IP and the hardware address, separated by two spaces.
        assertEquals("127.0.0.2  02:00:00:00:00:01", row(fragment, "127.0.0.2").address.getText().toString());
        assertEquals("Offline", mark(fragment, "10.0.0.9"));
        assertEquals(255, DeviceCache.load(fragment.activity).size());

        Screens.connectWifi("HomeNet", "0.0.0.0", "0.0.0.0");
        // With no IP address, start leaves the content layout showing instead of the loading
        // layout.
        helper.start();
        assertEquals(View.VISIBLE, fragment.binding.contentLayout.getVisibility());
    }

    /**
     * A device list with a cached host, so that it starts without scanning.
     */
    private static DeviceListFragment startEmpty() {
        // The cached host is used up on the first resume, so the list begins with this single row.
        RouterApplication.getInstance().setCachedHosts(Arrays.asList(host("10.0.0.1", null)));
        FragmentHostActivity screen = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        return (DeviceListFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static HostInfo host(String ip, String mac) {
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hardwareAddress = mac;
        return host;
    }

    /**
     * The mark that the list's row of the host at ip shows.
     */
    private static String mark(DeviceListFragment fragment, String ip) {
        return row(fragment, ip).mark.getText().toString();
    }

    private static DeviceAdapter.DeviceHolder row(DeviceListFragment fragment, String ip) {
        RecyclerView list = fragment.binding.rvDevice;
        DeviceAdapter adapter = fragment.deviceAdapter;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every position is bound into a fresh holder until one matches, whatever RecyclerView
            // has laid out on screen.
            DeviceAdapter.DeviceHolder row = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(row, position);
            if (row.address.getText().toString().startsWith(ip + " ") || row.address.getText().toString().equals(ip)) {
                return row;
            }
        }
        // The test fails when no row has this address.
        throw new AssertionError("no row for " + ip);
    }
}
