/*
 * Drives the whois screen end to end against a local whois server on a loopback port. Each test
 * gets a fresh server in startServer, and its address reaches WhoisQueryTask through a system
 * property that stopServer clears again. Queries go through the real input field and button. The
 * query helper waits on the progress bar, which is visible while a lookup runs and gone once the
 * result text is set. The tests also check that queried domains are saved to preferences joined by
 * "##", without repeats, and are offered back as suggestions when the screen is opened again.
 */
package app.devices.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import app.test.Screens;
import app.wifi.manager.common.task.WhoisQueryTask;
import app.wifi.manager.common.util.PrefsManager;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.zennora.manager.mvp.activity.FragmentHostActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WhoisServer;

/**
 * Whois against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class WhoisTest {
    private ServerSocket server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, so no fixed port has to be available; the real port
        // is read back on the next line.
        server = WhoisServer.start(0, WhoisServer.RECORDS);
        System.setProperty(WhoisQueryTask.SERVER_PROPERTY, "127.0.0.1:" + server.getLocalPort());
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        // Clearing the property keeps later tests from being pointed at a closed socket.
        System.clearProperty(WhoisQueryTask.SERVER_PROPERTY);
    }

    @Test
    public void queriesAndKeepsTheHistory() {
        WhoisFragment whois = open();
        assertTrue(query(whois, "example.com").contains("Registry Domain ID: 2336799_DOMAIN_COM-VRSN"));
        assertTrue(query(whois, "example.org").startsWith("Domain Name: EXAMPLE.ORG"));
        // Querying example.com again must not add a second history entry or move the existing one,
        // so the stored order checked below stays in first-query order.
        query(whois, "example.com");
        assertEquals("No match for \"UNKNOWN.NET\".\r\n", query(whois, "unknown.net"));

        // An empty domain is rejected before any lookup starts: the field shows the tip and the
        // progress bar never appears.
        whois.binding.domainInput.setText("");
        whois.binding.queryButton.performClick();
        assertEquals(whois.getString(R.string.whois_null_tip), whois.binding.domainInput.getError().toString());
        assertEquals(View.GONE, whois.binding.progressBar.getVisibility());

        // Opening the screen a second time reads the history back from preferences into the
        // input's suggestion adapter.
        ListAdapter offered = open().binding.domainInput.getAdapter();
        assertEquals(3, offered.getCount());
        assertEquals("example.com example.org unknown.net", offered.getItem(0) + " " + offered.getItem(1) + " " + offered.getItem(2));
        assertEquals("example.com##example.org##unknown.net", PrefsManager.getInstance().getString("whois_query", null));
    }

    @Test
    public void historyIsJoinedAndSplitBySeparator() {
        WhoisFragment whois = open();
        assertTrue(whois.loadHistory().isEmpty());
        whois.saveHistory(Arrays.asList("a.com", "b.org"));
        assertEquals("a.com##b.org", PrefsManager.getInstance().getString("whois_query", null));
        assertEquals(Arrays.asList("a.com", "b.org"), whois.loadHistory());
        // An empty list is saved as an empty string, and loading that gives no entries rather than
        // one blank entry.
        whois.saveHistory(new ArrayList<String>());
        assertEquals("", PrefsManager.getInstance().getString("whois_query", null));
        assertTrue(whois.loadHistory().isEmpty());
    }

    private static WhoisFragment open() {
        FragmentHostActivity screen = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), WhoisFragment.class)).setup().get();
        return (WhoisFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String query(WhoisFragment whois, String domain) {
        whois.binding.domainInput.setText(domain);
        whois.binding.queryButton.performClick();
        // The bar must be visible right after the click, which shows the lookup has not finished
        // synchronously. waitUntil then drains the main looper until the result is posted.
        assertEquals(View.VISIBLE, whois.binding.progressBar.getVisibility());
        Screens.waitUntil(() -> whois.binding.progressBar.getVisibility() == View.GONE);
        return whois.binding.resultText.getText().toString();
    }
}
