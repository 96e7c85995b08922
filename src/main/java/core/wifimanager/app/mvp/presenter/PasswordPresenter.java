/*
 * Reads the configured networks once in attachView, stores each name and key without quotes, and
 * shows them through search. Each call to search rebuilds the shown list from saved and hands that
 * same list to the view. attachView must come before search, because search reports to the view
 * that attachView sets.
 */
package core.wifimanager.app.mvp.presenter;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import core.wifimanager.app.mvp.model.WifiPassword;
import core.wifimanager.app.mvp.view.contract.PasswordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the saved Wi-Fi networks that WifiManager gives, and narrows that list by a search.
 */
public class PasswordPresenter {
    private final Context context;
    /**
     * saved holds every network that was read. shown is cleared and refilled in place, so anything
     * holding it sees the latest result.
     */
    private final ArrayList<WifiPassword> saved = new ArrayList<>();
    private final ArrayList<WifiPassword> shown = new ArrayList<>();
    private PasswordView view;

    public PasswordPresenter(Context context) {
        this.context = context;
    }

    public void attachView(PasswordView view) {
        this.view = view;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        // A null result leaves saved empty, and the view is still shown an empty list.
        if (networks != null) {
            for (WifiConfiguration network : networks) {
                // attachView appends to saved, so calling it twice lists each network twice.
                saved.add(new WifiPassword(unquote(network.SSID), unquote(network.preSharedKey)));
            }
        }
        search("");
    }

    /**
     * Shows the networks whose name holds the query, whatever its case; an empty query shows all.
     */
    public void search(String query) {
        shown.clear();
        for (WifiPassword network : saved) {
            // Example: the query "net" matches "HomeNet". Both sides are lowercased with
            // Locale.ROOT, so the match does not depend on the device's language, and an empty
            // query matches every name.
            if (network.ssid.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                shown.add(network);
            }
        }
        view.showWifiPasswords(shown);
    }

    private static String unquote(String value) {
        // This removes every double quote in the value, not only an outer pair, and turns null
        // into an empty string.
        return value == null ? "" : value.replace("\"", "");
    }
}
