package app.wifi.core.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.meter.core.action.DeviceUtils;
import app.meter.core.util.SpeedUtils;

public final class NetworkUtils {
    /**
     * The router's address, which the Wi-Fi's DHCP gave.
     */
    public static String getGatewayIp(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return DeviceUtils.formatIpAddress(manager.getDhcpInfo().gateway);
    }

    /**
     * The connected network's name without the quotes that WifiInfo puts around it; empty when
     * there is none.
     */
    public static String getWifiName(Context context) {
        WifiInfo info = SpeedUtils.getWifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }
}
