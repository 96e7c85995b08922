/*
 * Checks that SpeedUtils.formatSpeed steps its units by 1024. Also checks that records added
 * through the shared RecordManager are persisted and read back, newest first, by a newly built
 * manager.
 */
package app.meter.core;

import static org.junit.Assert.assertEquals;

import app.meter.core.record.RecordManager;
import app.meter.core.util.SpeedUtils;

import com.dalvetix.speedmeter.HistoryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedRulesTest {
    @Test
    public void formatsSpeedInStepsOf1024() {
        assertEquals("0.00 b/s", SpeedUtils.formatSpeed(0));
        assertEquals("1023.00 b/s", SpeedUtils.formatSpeed(1023));
        assertEquals("1.00 Kb/s", SpeedUtils.formatSpeed(1024));
        // 1572864 is 1.5 × 1024², so it lands in Mb/s as 1.50.
        assertEquals("1.50 Mb/s", SpeedUtils.formatSpeed(1572864));
        assertEquals("2.00 Gb/s", SpeedUtils.formatSpeed(2147483648d));
        // 2199023255552 is 2048 × 1024³. Gb/s is the largest unit, so bigger values keep growing
        // within it.
        assertEquals("2048.00 Gb/s", SpeedUtils.formatSpeed(2199023255552d));
    }

    @Test
    public void storedRecordsOutliveTheirManager() {
        RecordManager.getInstance().addRecord(HistoryTest.record(1L, 1, 2, 3));
        RecordManager.getInstance().addRecord(HistoryTest.record(2L, 4, 5, 6));

        // A new instance is used rather than getInstance, so the list has to come from storage and
        // not from the singleton's memory.
        RecordManager fresh = new RecordManager();
        assertEquals(2, fresh.getHistoryList().size());
        // Index 0 holds timestamp 2, so the list is ordered newest first, not in insertion order.
        assertEquals(2L, fresh.getHistoryList().get(0).getTestTimeStamp());
        assertEquals(6, fresh.getHistoryList().get(0).getDownloadValue(), 0);
        assertEquals(1L, fresh.getHistoryList().get(1).getTestTimeStamp());
    }
}
