/*
 * Formats byte rates as text in steps of 1024, and reads Wi-Fi state from system services through
 * the application context.
 */
package app.meter.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * Speeds as text, and the Wi-Fi connection the app is on.
 */
public final class SpeedUtils {
    private static final String[] UNITS = {"b/s", "Kb/s", "Mb/s", "Gb/s"};

    /**
     * Bytes per second in steps of 1024 with two decimals: 1536 gives "1.50 Kb/s".
     */
    public static String formatSpeed(double bytesPerSecond) {
        int unit = 0;
        // Divides until the value is below 1024 or the unit is the last one. 3145728 becomes 3072
        // and then 3, giving "3.00 Mb/s"; larger values stay in Gb/s.
        while (bytesPerSecond >= 1024 && unit < UNITS.length - 1) {
            bytesPerSecond /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as the decimal point, and the single space lets callers split
        // the number from the unit.
        return String.format(Locale.US, "%.2f %s", bytesPerSecond, UNITS[unit]);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null and this returns false.
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo();
    }
}
