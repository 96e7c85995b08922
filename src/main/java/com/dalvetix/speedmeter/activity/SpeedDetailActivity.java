/*
 * Shows one saved speed test. onCreate binds the detail layout and sets up the toolbar. It then
 * reads a HistoryRecordItem from the detail intent extra and fills the text fields. Ping, upload,
 * download and test time come from the record. IP address, MAC address and host name are read from
 * the current device, and the host name is fetched on a background thread. The home button acts as
 * back.
 */
package com.dalvetix.speedmeter.activity;

import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.speed.meter.binding.ActivityDetailBinding;
import app.meter.core.action.DeviceUtils;
import app.meter.core.util.SpeedUtils;
import app.meter.core.util.TimeUtils;

import com.dalvetix.speedmeter.base.activity.BaseActivity;
import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;

public class SpeedDetailActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    public ActivityDetailBinding binding;
    // Package of the promoted app opened by onAppAdClick
    public String adPackage = "com.deleted.photo.recovery.restore.deleted.photos";
    public HistoryRecordItem historyRecord;

    public final void loadRecord() {
        // Returns null when the extra is absent. fillViews would then fail at its first use of the
        // record, so the launching intent must carry it.
        this.historyRecord = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
    }

    private void fillViews() {
        String dateText = TimeUtils.formatDate(this.historyRecord.getTestTimeStamp());
        String timeText = TimeUtils.formatTime(this.historyRecord.getTestTimeStamp());
        this.binding.pingText.setText(getString(R.string.ping) + "   " + this.historyRecord.getDelayTime() + "ms");
        // replace removes every lowercase b in the formatted text, not only one at the end.
        this.binding.uploadText.setText(getString(R.string.upload) + "   " + SpeedUtils.formatSpeed(this.historyRecord.getUploadValue()).replace("b", ""));
        this.binding.downloadText.setText(getString(R.string.download) + "   " + SpeedUtils.formatSpeed(this.historyRecord.getDownloadValue()).replace("b", ""));
        this.binding.speedTimeText.setText(getString(R.string.speed_time) + "   " + dateText + " " + timeText);
        // These values describe the device now, not the network at test time, and getWifiInfo must
        // not return null here.
        WifiInfo wifi = SpeedUtils.getWifiInfo(this);
        this.binding.ipAddressText.setText(getString(R.string.ip_address) + "   " + DeviceUtils.formatIpAddress(wifi.getIpAddress()));
        this.binding.macAddressText.setText(getString(R.string.mac_address) + "   " + DeviceUtils.getMacAddress(this));
        // The host name lookup runs on the thread pool. onPostExecute runs on the main thread, and
        // a null or empty result never sets the host field.
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                return DeviceUtils.getHostName();
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                if (!TextUtils.isEmpty(result)) {
                    SpeedDetailActivity.this.binding.hostText.setText(SpeedDetailActivity.this.getString(R.string.host) + "   " + result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void setupToolbar() {
        this.binding.titleBar.toolbar.setTitle(R.string.speed_detail);
        // getSupportActionBar on the next line returns the toolbar set here, which is why this
        // call comes first.
        setSupportActionBar(this.binding.titleBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.binding.titleBar.toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_detail);
        this.binding.titleBar.toolbar.setTitle(R.string.speed_detail);
        setupToolbar();
        // loadRecord must run before fillViews, which reads the record.
        loadRecord();
        fillViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onAppAdClick(View view) {
        DeviceUtils.launchApp(this, this.adPackage);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves toolbar menu clicks unhandled.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, as a back press. Other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
