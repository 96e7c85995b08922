/*
 * Checks the router manager's start screen under Robolectric: the tab set, the Wi-Fi tab's network
 * name, its traffic chart, where each tile leads, and how speeds are formatted. Traffic is faked
 * by setting the TrafficStats total byte counters and advancing the main looper by one second.
 * Each chart point is therefore the rise in a counter between two readings.
 */
package app.devices.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.test.Screens;

import com.zennora.manager.mvp.activity.FragmentHostActivity;
import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.fragment.PasswordFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The router manager's start, its Wi-Fi info with the live traffic chart, and its tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterMainTest {
    /**
     * The launcher's three tabs. Its printout is what the README's start command shows.
     */
    @Test
    public void startsOnTheWifiTabOfThree() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work run before the screen's texts are read.
        ShadowLooper.idleMainLooper();
        System.out.println(Screens.texts(main.getWindow().getDecorView()));

        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Wi-Fi Devices Whois", main.tabLayout.getTabAt(0).getText() + " " + main.tabLayout.getTabAt(1).getText()
                + " " + main.tabLayout.getTabAt(2).getText());
        assertEquals(0, main.viewPager.getCurrentItem());
        // The first fragment held by the manager is the Wi-Fi info page.
        assertEquals(WifiInfoFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void showsTheNetworkAndChartsTheTrafficWhileStarted() throws Exception {
        // The SSID is HomeNet and there is no IP address; the header still reads "HomeNet
        // connected".
        Screens.connectWifi("HomeNet", "0.0.0.0", "0.0.0.0");
        // These starting totals are read as the baseline, so only later rises show on the chart.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        WifiInfoFragment info = (WifiInfoFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("HomeNet connected", info.binding.tvWifiName.getText().toString());

        ShadowTrafficStats.setTotalRxBytes(1000 + 1536);
        ShadowTrafficStats.setTotalTxBytes(500 + 1572864);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Example: rx rises by 1536 and tx by 1572864 in one second. The newest point is 1536 down
        // and 1572864 up, labelled 1.5 Kb/s and 1.5 Mb/s, since 1572864 / 1048576 = 1.5.
        assertChart(info, 1536, 1572864, "Download:1.5 Kb/s", "Upload:1.5 Mb/s");
        ShadowTrafficStats.setTotalRxBytes(1000 + 1536 + 500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Only rx rises, by 500, so the upload point is 0.
        assertChart(info, 500, 0, "Download:500 b/s", "Upload:0 b/s");

        main.pause().stop();
        ShadowTrafficStats.setTotalRxBytes(1000000);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After pause and stop, sampling stops. A large rx jump over three seconds leaves the last
        // point and both labels unchanged, and the window still holds 60 entries.
        assertChart(info, 500, 0, "Download:500 b/s", "Upload:0 b/s");
        assertEquals(60, info.downloadEntries.size());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Screens.connectWifi("HomeNet", "0.0.0.0", "192.168.1.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiInfoFragment info = (WifiInfoFragment) main.getSupportFragmentManager().getFragments().get(0);

        // Tiles for inner screens carry the fragment class in EXTRA_FRAGMENT. The other tiles
        // carry the Wi-Fi settings action or a data URI.
        assertEquals(DeviceListFragment.class.getName(), opened(main, info.binding.fabDevice).getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT));
        assertEquals(DeviceListFragment.class.getName(), opened(main, info.binding.cvWifiWho).getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT));
        assertEquals(PasswordFragment.class.getName(), opened(main, info.binding.cvRouterPwd).getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, opened(main, info.binding.cvWifiInfo).getAction());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, opened(main, info.binding.cvTraffic).getAction());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, opened(main, info.binding.tvWifiName).getAction());
        assertEquals("http://192.168.1.1", opened(main, info.binding.cvRouterSetting).getDataString());
        // The last two tiles open store pages through a data URI.
        assertEquals("market://details?id=com.dalvetix.internetspeedtest.wifispeedtest", opened(main, info.binding.cvSpeedTest).getDataString());
        assertEquals("market://details?id=com.wifianalyzer.networktools.networkanalyzer", opened(main, info.binding.cvWifiAnalyzer).getDataString());
    }

    @Test
    public void formatsSpeedInStepsOf1024() {
        WifiInfoFragment info = new WifiInfoFragment();
        assertEquals("0 b/s", info.formatSpeed(0));
        // Values are stepped by 1024, with comma thousands separators and no trailing zeros: 1023
        // stays in b/s, 1047552 = 1023 × 1024 gives 1,023 Kb/s, and 2147483648 = 2048 × 1048576
        // gives 2,048 Mb/s, since Mb is the largest unit.
        assertEquals("1,023 b/s", info.formatSpeed(1023));
        assertEquals("1 Kb/s", info.formatSpeed(1024));
        assertEquals("1,023 Kb/s", info.formatSpeed(1047552));
        assertEquals("1.5 Kb/s", info.formatSpeed(1536));
        assertEquals("1 Mb/s", info.formatSpeed(1048576));
        assertEquals("2,048 Mb/s", info.formatSpeed(2147483648d));
    }

    private static void assertChart(WifiInfoFragment info, float download, float upload, String downloadLabel, String uploadLabel) {
        ShadowLooper.idleMainLooper();
        // Index 59 is the newest of the 60 entries, and a tolerance of 0 demands an exact value.
        assertEquals(download, info.downloadEntries.get(59).getY(), 0);
        assertEquals(upload, info.uploadEntries.get(59).getY(), 0);
        assertEquals(downloadLabel, info.downloadDataSet.getLabel());
        assertEquals(uploadLabel, info.uploadDataSet.getLabel());
    }

    private static Intent opened(MainActivity main, View target) {
        // Reading the next started intent also consumes it, so each call sees only the intent from
        // its own click.
        target.performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
