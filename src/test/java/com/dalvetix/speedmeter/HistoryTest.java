/*
 * Seeds RecordManager with records, then checks how the history tab of SpeedMainActivity and
 * SpeedHistoryActivity list them: newest first, with formatted values. It also checks that
 * clicking a row opens a share chooser. record builds the HistoryRecordItem used here and in other
 * tests. assertRows polls until the list's adapter and its laid-out children both reach the
 * expected count, rather than checking once after setup. row and text read from the laid-out rows.
 */
package com.dalvetix.speedmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meter.core.record.RecordManager;
import app.test.Screens;

import com.dalvetix.speedmeter.activity.SpeedHistoryActivity;
import com.dalvetix.speedmeter.activity.SpeedMainActivity;
import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved records on the history tab and in SpeedHistoryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Test
    public void showsSavedRecordsAndSharesOne() {
        RecordManager.getInstance().addRecord(record(1000000000000L, 12, 1536, 3 * 1048576));
        RecordManager.getInstance().addRecord(record(1100000000000L, 7, 512, 2048));

        SpeedMainActivity main = Robolectric.buildActivity(SpeedMainActivity.class).setup().get();
        // Page 1 is the history tab, and its fragment's view holds the list.
        main.viewPager.setCurrentItem(1);
        final View page = main.fragments.get(1).getView();
        assertRows(page, 2);
        assertEquals(View.GONE, page.findViewById(R.id.history_activity_empty).getVisibility());
        // Row 0 is the record with the later timestamp (ping 7), not the first one added.
        View newest = row(page, 0);
        assertEquals("7ms", text(newest, R.id.history_activity_item_ping));
        // Rows use units without a "b": 512 shows as "512.00 /s" and 2048 as "2.00 K/s". The
        // shared text checked below uses b/s units instead.
        assertEquals("512.00 /s", text(newest, R.id.history_activity_item_upload));
        assertEquals("2.00 K/s", text(newest, R.id.history_activity_item_download));
        // 1000000000000 ms is 2001-09-09 01:46:40 UTC. Only the month and the seconds are fixed,
        // because day, hour and minute depend on the time zone.
        assertTrue(text(row(page, 1), R.id.history_activity_item_date).matches("2001-09-\\d\\d \\d\\d:\\d\\d:40"));

        newest.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text carries the row's values.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("7ms") && shared.contains("2.00 Kb/s") && shared.contains("512.00 b/s"));

        // A separate activity lists the same records, so both screens read the same storage.
        Activity history = Robolectric.buildActivity(SpeedHistoryActivity.class).setup().get();
        assertRows(history.findViewById(R.id.history_fragment), 2);
        assertEquals("7ms", text(row(history.findViewById(R.id.history_fragment), 0), R.id.history_activity_item_ping));
    }

    @Test
    public void showsTheEmptyImageWithoutRecords() {
        Activity history = Robolectric.buildActivity(SpeedHistoryActivity.class).setup().get();
        final View empty = history.findViewById(R.id.history_activity_empty);
        // This is polled because the empty image only becomes visible after the empty list has
        // been loaded.
        Screens.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    public static HistoryRecordItem record(long time, long ping, double upload, double download) {
        HistoryRecordItem record = new HistoryRecordItem();
        record.setTestTimeStamp(time);
        record.setDelayTime(ping);
        record.setUploadValue(upload);
        record.setDownloadValue(download);
        return record;
    }

    private static void assertRows(View page, final int count) {
        final RecyclerView list = page.findViewById(R.id.history_activity_list);
        // Both counts must match: the adapter can know its items before the RecyclerView has laid
        // them out, and row() reads laid-out children.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    private static View row(View page, int position) {
        return ((RecyclerView) page.findViewById(R.id.history_activity_list)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
