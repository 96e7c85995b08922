package app.meter.core.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.meter.core.util.SpeedUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * This device on the network, and other apps: starting one, or its store page.
 */
public final class DeviceUtils {
    /**
     * WifiInfo gives the address as an int with the first byte lowest.
     */
    public static String formatIpAddress(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    public static String getMacAddress(Context context) {
        return SpeedUtils.getWifiInfo(context).getMacAddress();
    }

    /**
     * Blocks on a name lookup: call it off the main thread.
     */
    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * Starts the app, or opens its store page when it is not installed.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openAppMarket(context, packageName);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The store app's page of the package, else the store's web page.
     */
    public static void openAppMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
