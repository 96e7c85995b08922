/*
 * Writes error-level entries to the Android log under one fixed tag, with or without a throwable's
 * stack trace.
 */
package app.meter.core.util;

import android.util.Log;

/**
 * The app's error log.
 */
public final class LogUtils {
    private static final String TAG = "WifiRouterManager";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
