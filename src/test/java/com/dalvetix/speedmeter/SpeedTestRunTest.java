/*
 * Runs the speed test flow against a local HTTP server, the JDK's built-in HttpServer, on a free
 * port. The server's address reaches SpeedTestPresenter through a system property. The main test
 * goes from the speed tab's start button to SpeedTestActivity and runs a test. It then checks the
 * result screen's extras against the saved record and the values on screen, and finally that the
 * history tab lists the record after the main activity restarts. Another test stops the server
 * first, to check that a failed run saves nothing and opens nothing. The last test follows the
 * test screen's other links. The tests poll presenter.isTesting with Screens.waitUntil until a run
 * ends.
 */
package com.dalvetix.speedmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import app.meter.core.record.RecordManager;
import app.meter.core.speed.presenter.SpeedTestPresenter;
import app.test.Screens;

import com.dalvetix.speedmeter.activity.SpeedHistoryActivity;
import com.dalvetix.speedmeter.activity.SpeedMainActivity;
import com.dalvetix.speedmeter.activity.SpeedResultActivity;
import com.dalvetix.speedmeter.activity.SpeedTestActivity;
import com.dalvetix.speedmeter.fragment.SpeedTestFragment;
import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.dalvetix.speedmeter.mvp.model.SerializableHashMap;
import com.dalvetix.speedmeter.mvp.view.MainContentlayout;
import com.sun.net.httpserver.HttpServer;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.SpeedServer;

/**
 * From the speed tab's start button to a test against the stand-in speed server.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestRunTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = SpeedServer.start(0);
        System.setProperty(SpeedTestPresenter.SERVER_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for open exchanges. The property is cleared so
        // no later test is pointed at this port.
        server.stop(0);
        System.clearProperty(SpeedTestPresenter.SERVER_PROPERTY);
    }

    @Test
    public void runsATestSavesItAndShowsTheResult() {
        ActivityController<SpeedMainActivity> main = Robolectric.buildActivity(SpeedMainActivity.class).setup();
        ((SpeedTestFragment) main.get().fragments.get(0)).binding.btnStart.performClick();
        // open checks that the start button launched SpeedTestActivity, then builds that activity
        // from the same intent.
        SpeedTestActivity screen = open(shadowOf(main.get()).getNextStartedActivity());
        // The first child of contentLayout is the MainContentlayout that holds the buttons and the
        // presenter.
        MainContentlayout content = (MainContentlayout) screen.contentLayout.getChildAt(0);

        content.speedTestButton.performClick();
        // The first click starts a run and sets isTesting at once.
        assertTrue(content.presenter.isTesting);
        // A second click during the run must neither cancel it nor start another: exactly one
        // result screen and one saved record follow.
        content.speedTestButton.performClick();
        Screens.waitUntil(() -> !content.presenter.isTesting);

        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpeedResultActivity.class.getName(), shown.getComponent().getClassName());
        // The finished run starts only one activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        HistoryRecordItem record = (HistoryRecordItem) shown.getSerializableExtra("detail");
        assertTrue(record.getDelayTime() > 0 && record.getDownloadValue() > 0 && record.getUploadValue() > 0);
        assertEquals(1, RecordManager.getInstance().getHistoryList().size());
        assertEquals(record.getDownloadValue(), RecordManager.getInstance().getHistoryList().get(0).getDownloadValue(), 0);
        SerializableHashMap<String, String> result = (SerializableHashMap<String, String>) shown.getSerializableExtra("result");
        // suggest is the download value cut to a whole number, so for example 1234.9 becomes
        // "1234".
        assertEquals(String.valueOf((long) record.getDownloadValue()), result.getValue("suggest"));
        assertEquals(String.valueOf(record.getDelayTime()), result.getValue("ping"));
        // down and upUnit carry the same strings the test screen showed after the run.
        assertEquals(content.downSpeedAfterText.getText().toString(), result.getValue("down"));
        assertEquals(content.upUnitAfterText.getText().toString(), result.getValue("upUnit"));

        // After a full stop-and-restart cycle, the history tab must show the new record.
        main.pause().stop().restart().start().resume();
        RecyclerView history = main.get().findViewById(R.id.history_activity_list);
        Screens.waitUntil(() -> history.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFailedTestSavesNothing() {
        // The server is stopped before the run, so the run's requests to its port fail.
        server.stop(0);
        // Built directly, with no intent from the start button.
        SpeedTestActivity screen = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        MainContentlayout content = (MainContentlayout) screen.contentLayout.getChildAt(0);

        content.speedTestButton.performClick();
        Screens.waitUntil(() -> !content.presenter.isTesting);

        assertEquals(screen.getString(R.string.speed_test_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(RecordManager.getInstance().getHistoryList().isEmpty());
        // A failed run opens no result screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void otherTargetsOpenHistoryDevicesAndTheBooster() {
        SpeedTestActivity screen = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        MainContentlayout content = (MainContentlayout) screen.contentLayout.getChildAt(0);

        content.historyButton.performClick();
        assertEquals(SpeedHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        content.suggestText.performClick();
        assertEquals("com.wifirouter.wifimanager.wifibooter.wifimonitor.pro.device_list", shadowOf(screen).getNextStartedActivity().getAction());
        content.wifiSignalLayout.performClick();
        // Without the booster app installed, the layout opens its store listing instead.
        assertEquals("market://details?id=com.wifibooster.wifisignalbooster", shadowOf(screen).getNextStartedActivity().getDataString());

        ComponentName booster = new ComponentName("com.wifibooster.wifisignalbooster", "com.wifibooster.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the booster package makes the app count as
        // installed, so the same click now launches it directly.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(booster);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(booster, launcher);
        content.wifiSignalLayout.performClick();
        assertEquals(booster, shadowOf(screen).getNextStartedActivity().getComponent());
    }

    private static SpeedTestActivity open(Intent intent) {
        // Robolectric records started intents without launching them, so the activity is built
        // here from the recorded intent.
        assertEquals(SpeedTestActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SpeedTestActivity.class, intent).setup().get();
    }
}
