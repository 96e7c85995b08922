/*
 * Reads and writes strings and booleans in the app-wide router_prefs file, which is looked up
 * through RouterApplication on each call.
 */
package app.wifi.manager.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennora.manager.RouterApplication;

/**
 * The router manager's stored settings and history, in its SharedPreferences.
 */
public final class PrefsManager {
    private static final PrefsManager instance = new PrefsManager();

    public static PrefsManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return RouterApplication.getInstance().getSharedPreferences("router_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply returns before the write reaches the disk, but a read that follows it still sees
        // the new value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
