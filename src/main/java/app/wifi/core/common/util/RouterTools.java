package app.wifi.core.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.devices.ui.DeviceListFragment;

import com.zennora.manager.RouterApplication;
import com.zennora.manager.mvp.activity.FragmentHostActivity;
import com.zennora.manager.mvp.fragment.PasswordFragment;

/**
 * Where the router manager's links go.
 */
public final class RouterTools {
    /**
     * The device list screen; with rescan, it scans anew instead of showing hosts cached before.
     */
    public static void openDeviceScan(Activity activity, boolean rescan) {
        if (rescan) {
            RouterApplication.getInstance().setCachedHosts(null);
        }
        activity.startActivity(FragmentHostActivity.intent(activity, DeviceListFragment.class));
    }

    /**
     * The saved Wi-Fi passwords.
     */
    public static void openRouterPassword(Activity activity) {
        activity.startActivity(FragmentHostActivity.intent(activity, PasswordFragment.class));
    }

    /**
     * The router's admin page, at the gateway's address, in a browser.
     */
    public static void openRouterSetting(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + NetworkUtils.getGatewayIp(activity))));
    }

    /**
     * The system's Wi-Fi settings.
     */
    public static void openWifiInfo(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
