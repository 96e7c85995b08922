/*
 * A Robolectric test that saves three Wi-Fi networks, opens the password screen the way
 * RouterTools does, and checks the screen's listing, search and notice. saveNetworks runs before
 * each test. open() follows the intent that RouterTools starts into a newly set-up host activity.
 * search() sets the query and drains the main looper. rows() binds each adapter position to read
 * its text, so the screen's rows can be compared as one string.
 */
package com.zennora.manager.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import app.wifi.core.common.util.RouterTools;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.zennora.manager.mvp.activity.FragmentHostActivity;

import core.wifimanager.app.adapter.PasswordAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The saved Wi-Fi passwords, opened as RouterTools opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void saveNetworks() {
        // The activity is only built, not set up, because it is needed just as a Context for the
        // WifiManager; the networks saved through it must still be visible to the activities that
        // open() builds later.
        Activity host = Robolectric.buildActivity(FragmentHostActivity.class).get();
        WifiManager wifi = (WifiManager) host.getSystemService(Context.WIFI_SERVICE);
        String[][] networks = {{"HomeNet", "home secret"}, {"Office", "office secret"}, {"Home-5G", "fast secret"}};
        for (String[] network : networks) {
            WifiConfiguration config = new WifiConfiguration();
            // The quotes wrap SSID and key the way Android stores ASCII names and passphrases; the
            // rows asserted below have no quotes, so the screen must strip them.
            config.SSID = "\"" + network[0] + "\"";
            config.preSharedKey = "\"" + network[1] + "\"";
            wifi.addNetwork(config);
        }
    }

    @Test
    public void listsSearchesAndRemembersTheNotice() {
        PasswordFragment passwords = open();
        assertEquals("HomeNet home secret, Office office secret, Home-5G fast secret", rows(passwords));
        assertEquals(View.VISIBLE, passwords.binding.tvPasswordNotice.getVisibility());
        TextView field = passwords.binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        assertTrue(field.isShown());
        assertEquals(passwords.getString(R.string.password_search_hint), field.getHint().toString());

        // With submit false the filter has to react to the typed text alone; "home" matches
        // HomeNet and Home-5G but not Office.
        search(passwords, "home", false);
        assertEquals("HomeNet home secret, Home-5G fast secret", rows(passwords));
        // Upper-case "OFF" still finding Office checks that matching ignores case, and that a
        // submitted query filters too.
        search(passwords, "OFF", true);
        assertEquals("Office office secret", rows(passwords));
        search(passwords, "nowhere", false);
        assertEquals("", rows(passwords));
        // An empty query must bring back all three saved networks.
        search(passwords, "", false);
        assertEquals(3, passwords.adapter.getItemCount());

        passwords.binding.tvPasswordNotice.performClick();
        assertEquals(View.GONE, passwords.binding.tvPasswordNotice.getVisibility());
        // open() builds a new activity and fragment, so the notice staying hidden there shows the
        // dismissal outlives the fragment that took the click.
        assertEquals(View.GONE, open().binding.tvPasswordNotice.getVisibility());
    }

    private static PasswordFragment open() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).get();
        RouterTools.openRouterPassword(host);
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // under android.R.id.content before it is looked up.
        FragmentHostActivity screen = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        return (PasswordFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void search(PasswordFragment passwords, String query, boolean submit) {
        passwords.binding.searchView.setQuery(query, submit);
        // Runs whatever the query change posted to the main looper, so the adapter holds the
        // filtered list before rows() reads it.
        ShadowLooper.idleMainLooper();
    }

    private static String rows(PasswordFragment passwords) {
        StringBuilder rows = new StringBuilder();
        for (int position = 0; position < passwords.adapter.getItemCount(); position++) {
            // A fresh holder is bound for every position instead of reading laid-out children, so
            // every item is counted whatever the RecyclerView has laid out.
            PasswordAdapter.PasswordHolder row = passwords.adapter.onCreateViewHolder(passwords.binding.recyclerView, 0);
            passwords.adapter.onBindViewHolder(row, position);
            // The first two rows give "HomeNet home secret, Office office secret".
            rows.append(position == 0 ? "" : ", ").append(row.ssid.getText()).append(' ').append(row.password.getText());
        }
        return rows.toString();
    }
}
