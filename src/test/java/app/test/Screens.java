/*
 * Shared Robolectric helpers. connectWifi fakes a connected Wi-Fi network through the connectivity
 * and Wi-Fi manager shadows. waitUntil polls a condition while draining the main looper, so work
 * posted from background threads gets delivered. texts flattens what a view tree shows into lines.
 * In the callers shown, connectWifi runs before the screen that reads the network is opened or
 * resumed.
 */
package app.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Test helpers: the Wi-Fi the device is on, waiting for background work that posts to the main
 * thread, and the texts a screen shows.
 */
public final class Screens {
    /**
     * Connects the device to a Wi-Fi network, whose name is null when unknown; ip and gateway
     * are IPv4 literals.
     */
    public static void connectWifi(String ssid, String ip, String gateway) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is marked as a connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            // WifiInfo reports SSIDs in double quotes, so the name is wrapped the same way; a null
            // name leaves the shadow's default.
            shadowOf(info).setSSID("\"" + ssid + "\"");
        }
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        // A fixed MAC address, which SpeedResultTest expects to see on the detail screen.
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        byte[] address = InetAddress.getByName(gateway).getAddress();
        dhcp.gateway = (address[0] & 0xff) | (address[1] & 0xff) << 8 | (address[2] & 0xff) << 16 | (address[3] & 0xff) << 24;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first runs anything already posted, so a condition made true by queued work
            // is seen on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a condition met just before the 20 s
            // deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The texts of the shown TextViews under view, one per line, as a user reads them.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE drops its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty TextViews add no blank line. Buttons and other TextView subclasses are included
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
