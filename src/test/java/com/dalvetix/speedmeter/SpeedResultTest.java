/*
 * Opens SpeedResultActivity with a result map and a detail record, and opens SpeedDetailActivity
 * with a record over a faked Wi-Fi connection. show builds the extras. "down", "up" and their
 * units appear exactly as given, and "ping" appears as given, with "0" shown for an empty value.
 * "suggest", a download value, picks one of four suggestion texts.
 */
package com.dalvetix.speedmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;

import com.dalvetix.speedmeter.activity.SpeedDetailActivity;
import com.dalvetix.speedmeter.activity.SpeedResultActivity;
import com.dalvetix.speedmeter.mvp.model.SerializableHashMap;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.test.Screens;

/**
 * A test's result and one record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedResultTest {
    @Test
    public void showsTheResultAndItsLinks() {
        SpeedResultActivity activity = show("1048576", "");
        assertEquals("8.00", activity.downSpeedText.getText().toString());
        assertEquals("Mb/s", activity.downSpeedUnitText.getText().toString());
        assertEquals("1.50", activity.upSpeedText.getText().toString());
        assertEquals("Kb/s", activity.upSpeedUnitText.getText().toString());
        // An empty ping string is shown as 0.
        assertEquals("0", activity.pingText.getText().toString());

        activity.afterSpeedTestLayout.performClick();
        // The result layout opens a share chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.suggestView.performClick();
        Intent devices = shadowOf(activity).getNextStartedActivity();
        // The suggestion text opens the device-list screen by action, and the intent carries the
        // default category.
        assertEquals("com.wifirouter.wifimanager.wifibooter.wifimonitor.pro.device_list", devices.getAction());
        assertTrue(devices.hasCategory(Intent.CATEGORY_DEFAULT));
    }

    @Test
    public void suggestsByDownloadSpeed() {
        // The thresholds are multiples of 1048576. 314572 is below 0.3 × 1048576 = 314572.8, so it
        // counts as slow, while 314573 is so-so. 2097152 (2 × 1048576) is the first value rated
        // well, and 10485760 (10 × 1048576) the first rated fast.
        assertSuggestion("314572", R.string.textview_suggestion_after_test_slow);
        assertSuggestion("314573", R.string.textview_suggestion_after_test_soso);
        assertSuggestion("2097151", R.string.textview_suggestion_after_test_soso);
        assertSuggestion("2097152", R.string.textview_suggestion_after_test_well);
        assertSuggestion("10485759", R.string.textview_suggestion_after_test_well);
        assertSuggestion("10485760", R.string.textview_suggestion_after_test_fast);
        assertEquals("23", show("0", "23").pingText.getText().toString());
    }

    @Test
    public void detailShowsTheRecordAndThisDevice() throws Exception {
        Screens.connectWifi("HomeNet", "127.0.0.1", "127.0.0.1");
        Intent intent = new Intent().putExtra("detail", HistoryTest.record(1000000000000L, 12, 1536, 3 * 1048576));
        SpeedDetailActivity activity = Robolectric.buildActivity(SpeedDetailActivity.class, intent).setup().get();

        String shown = Screens.texts(activity.getWindow().getDecorView());
        // 1536 shows as 1.50 K/s and 3 × 1048576 as 3.00 M/s. Only the year and month of the date
        // are fixed, because the day depends on the time zone.
        assertTrue(shown, shown.contains("Ping   12ms\nUpload   1.50 K/s\nDownload   3.00 M/s\nTime   2001-09-"));
        // These values come from the connection faked by Screens.connectWifi.
        assertTrue(shown, shown.contains("IP address   127.0.0.1\nMAC address   02:00:00:00:00:01\n"));
    }

    private static void assertSuggestion(String suggest, int text) {
        SpeedResultActivity activity = show(suggest, "5");
        // The suggestion strings hold HTML, so the expected text is their rendered form.
        assertEquals(Html.fromHtml(activity.getString(text)).toString(), activity.suggestView.getText().toString());
    }

    private static SpeedResultActivity show(String suggest, String ping) {
        SerializableHashMap<String, String> result = new SerializableHashMap<>();
        result.put("suggest", suggest);
        result.put("down", "8.00");
        result.put("downUnit", "Mb/s");
        result.put("up", "1.50");
        result.put("upUnit", "Kb/s");
        result.put("ping", ping);
        // Every call passes the same record as "detail"; only suggest and ping vary between calls.
        Intent intent = new Intent().putExtra("result", result)
                .putExtra("detail", HistoryTest.record(1000000000000L, 12, 1536, 3 * 1048576));
        return Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
    }
}
