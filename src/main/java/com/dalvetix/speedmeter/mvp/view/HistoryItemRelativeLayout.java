/*
 * Draws one history row with the date and time, latency, upload and download speeds, and shares
 * the record when the row is tapped. inflate builds the row from the item layout, onFinishInflate
 * then stores the four text views, and bind fills them. Because of this order, bind must only be
 * called on an inflated instance.
 */
package com.dalvetix.speedmeter.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.meter.core.action.ResultSharer;
import app.meter.core.util.SpeedUtils;
import app.meter.core.util.TimeUtils;
import app.meter.core.util.ViewUtils;

import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;

public class HistoryItemRelativeLayout extends RelativeLayout {
    public TextView dateText;
    public TextView pingText;
    public TextView uploadText;
    public TextView downloadText;

    public HistoryItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HistoryItemRelativeLayout inflate(ViewGroup parent) {
        // The cast works only while the root element of this item layout is this class.
        return (HistoryItemRelativeLayout) ViewUtils.inflate(parent, R.layout.speed_history_activity_item);
    }

    public void bind(final HistoryRecordItem item) {
        // Date
        dateText.setText(
                TimeUtils.formatDate(item.getTestTimeStamp())
                        + " "
                        + TimeUtils.formatTime(item.getTestTimeStamp()));
        // Latency
        pingText.setText(item.getDelayTime() + "ms");
        // Upload
        String uploadSpeed = SpeedUtils.formatSpeed(item.getUploadValue());
        // Removes every lowercase "b" in the formatted text, not only one in a unit; for example,
        // "12.5 Mb/s" would become "12.5 M/s".
        uploadSpeed = uploadSpeed.replace("b", "");
        uploadText.setText(uploadSpeed);

        // Download
        String downloadSpeed = SpeedUtils.formatSpeed(item.getDownloadValue());
        downloadSpeed = downloadSpeed.replace("b", "");
        downloadText.setText(downloadSpeed);

        // Each bind sets a new listener that replaces the old one, so a recycled row shares the
        // item it was last bound to.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the row to have been inflated with an Activity context.
                ResultSharer.share((Activity)getContext(),item);
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The lookups happen here because the child views exist only once inflation has finished;
        // calling bind before this point would use null fields.
        dateText = (TextView) this.findViewById(R.id.history_activity_item_date);
        pingText = (TextView) this.findViewById(R.id.history_activity_item_ping);
        uploadText = (TextView) this.findViewById(R.id.history_activity_item_upload);
        downloadText = (TextView)this.findViewById(R.id.history_activity_item_download);


    }
}
