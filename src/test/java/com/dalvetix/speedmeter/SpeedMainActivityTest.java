/*
 * Drives SpeedMainActivity through three checks: its title and two tabs, the fallback chain of the
 * Wi-Fi list menu item, and the speed tab's Wi-Fi name as the connection changes. handle registers
 * a resolver entry so the package manager reports an activity for an action. That is how the menu
 * item's choice is steered between the toast, the settings and the picker.
 */
package com.dalvetix.speedmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.wifirouter.wifimanager.wifibooter.pro.R;

import app.test.Screens;

import com.dalvetix.speedmeter.activity.SpeedMainActivity;
import com.dalvetix.speedmeter.fragment.SpeedTestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedMainActivityTest {
    /**
     * The launcher screen. Its printout is what the README's start command shows.
     */
    @Test
    public void startsWithTitleAndTwoTabs() {
        SpeedMainActivity activity = Robolectric.buildActivity(SpeedMainActivity.class).setup().get();
        // Drains posted work so the printed texts show the settled screen.
        ShadowLooper.idleMainLooper();
        System.out.println(Screens.texts(activity.getWindow().getDecorView()));

        assertEquals("Internet Speed Test", activity.toolbar.getTitle());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Speed", activity.tabLayout.getTabAt(0).getText());
        assertEquals("History", activity.tabLayout.getTabAt(1).getText());
    }

    @Test
    public void wifiListOpensThePickerElseTheSettingsElseToasts() {
        SpeedMainActivity activity = Robolectric.buildActivity(SpeedMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        ShadowLooper.idleMainLooper();
        // With no activity for either action, nothing is started and a toast explains why.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.wifi_list_not_found), ShadowToast.getTextOfLatestToast());

        handle(activity, "android.settings.WIFI_SETTINGS");
        activity.toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        // Once the settings action resolves, it opens, because the picker action is not registered
        // yet.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        handle(activity, "android.net.wifi.PICK_WIFI_NETWORK");
        // With both actions registered, the picker is chosen over the settings.
        activity.toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * The speed tab shows the connected network's name, and no name without Wi-Fi; once
     * connected, the resumed tab shows it again.
     */
    @Test
    public void speedTabShowsTheWifiName() throws Exception {
        ActivityController<SpeedMainActivity> screen = Robolectric.buildActivity(SpeedMainActivity.class).setup();
        SpeedTestFragment fragment = (SpeedTestFragment) screen.get().fragments.get(0);
        // Without a Wi-Fi connection the name field is hidden, not shown empty.
        assertEquals(View.GONE, fragment.binding.tvWifiName.getVisibility());

        Screens.connectWifi("HomeNet", "127.0.0.1", "127.0.0.1");
        // A pause and resume is what makes the tab show the new connection.
        screen.pause().resume();
        assertEquals(View.VISIBLE, fragment.binding.tvWifiName.getVisibility());
        assertEquals("HomeNet", fragment.binding.tvWifiName.getText().toString());
    }

    private static void handle(Context context, String action) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.android.settings";
        handler.activityInfo.name = "Handler";
        // Robolectric's package manager only resolves intents that are registered this way.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(action), handler);
    }
}
