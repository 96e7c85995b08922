/*
 * Builds a four-line text from one history record and sends it through an ACTION_SEND chooser
 * titled with the share string.
 */
package app.meter.core.action;

import android.app.Activity;
import android.content.Intent;

import app.meter.core.util.SpeedUtils;
import app.meter.core.util.TimeUtils;

import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Shares one test record as text through the system's chooser.
 */
public final class ResultSharer {
    public static void share(Activity activity, HistoryRecordItem record) {
        // There is one line each for the test time as date and time, the ping in milliseconds, and
        // the download and upload speeds from SpeedUtils.formatSpeed. Each line starts with its
        // localized label.
        String text = activity.getString(R.string.speed_time) + " " + TimeUtils.formatDate(record.getTestTimeStamp())
                + " " + TimeUtils.formatTime(record.getTestTimeStamp())
                + "\n" + activity.getString(R.string.ping) + " " + record.getDelayTime() + "ms"
                + "\n" + activity.getString(R.string.download) + " " + SpeedUtils.formatSpeed(record.getDownloadValue())
                + "\n" + activity.getString(R.string.upload) + " " + SpeedUtils.formatSpeed(record.getUploadValue());
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The plain text type lets any app that accepts text appear in the chooser.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
