/*
 * Shows the connected Wi-Fi name, a set of shortcut cards and a live line chart of download and
 * upload speed. The base class calls initData once on first inflation; it creates the
 * TrafficMonitor, registers this fragment as its SpeedListener and builds the chart. The monitor
 * then runs only between onStart and onStop. Each sample is stored in latestSample, and one reused
 * SpeedUpdater is posted to the main thread, where updateChart shifts both series by one point so
 * the chart keeps a fixed window of recent values.
 */
package app.devices.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.meter.core.action.DeviceUtils;
import app.meter.core.util.LogUtils;
import app.wifi.core.common.util.NetworkUtils;
import app.wifi.core.common.util.RouterTools;
import app.wifi.core.common.util.TaskScheduler;
import app.wifi.manager.common.util.UiUtils;
import app.databinding.WifiInfoBinding;
import app.wifi.ui.base.BaseBindingFragment;
import app.wifi.manager.ui.fragment.listener.SpeedListener;
import app.wifi.manager.ui.model.bean.SpeedSample;
import app.wifi.manager.ui.presenter.TrafficMonitorImpl;
import app.wifi.manager.ui.presenter.contract.TrafficMonitor;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WifiInfoFragment extends BaseBindingFragment<WifiInfoBinding> implements SpeedListener, View.OnClickListener {

    public TrafficMonitor trafficMonitor;
    /**
     * These are the backing lists of the two data sets. setupChart prefills each with 60 zero
     * points, so the chart starts as a full flat window.
     */
    public List<Entry> downloadEntries = new ArrayList<>();
    public List<Entry> uploadEntries = new ArrayList<>();
    public LineDataSet downloadDataSet, uploadDataSet;
    public LineData lineData;
    public SpeedSample latestSample;
    public int sampleCount = 0;
    /**
     * Next x value to plot. setupChart leaves it at 60, and each updateChart call uses it once for
     * both series and then advances it by one.
     */
    public int timeIndex = 0;
    public SpeedUpdater updater;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifiinfo;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setListeners() {
        binding.tvWifiName.setOnClickListener(this);
        binding.cvTraffic.setOnClickListener(this);
        binding.cvWifiWho.setOnClickListener(this);
        binding.cvWifiInfo.setOnClickListener(this);
        binding.cvRouterPwd.setOnClickListener(this);
        binding.cvRouterSetting.setOnClickListener(this);
        binding.cvSpeedTest.setOnClickListener(this);
        binding.cvWifiAnalyzer.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        trafficMonitor = new TrafficMonitorImpl(activity);
        trafficMonitor.attachView(this);
        setupChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the label follows whatever network is current.
        binding.tvWifiName.setText(NetworkUtils.getWifiName(activity) + " " + getString(R.string.connected));
        refreshConnection();
    }

    @Override
    public void onStart() {
        super.onStart();
        trafficMonitor.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        trafficMonitor.stop();
    }

    @Override
    public void onSpeedSample(SpeedSample sample) {
        // Only the newest sample is kept. Each posted run plots whichever sample is latest when it
        // executes, so samples that arrive between runs are not all drawn.
        latestSample = sample;
        if (updater == null) {
            updater = new SpeedUpdater();
        }
        TaskScheduler.runOnMainThread(updater);
    }

    public String formatSpeed(double bytesPerSec) {
        // Divides by 1024 for each unit step: 512 gives "512 b/s", 1536 gives "1.5 Kb/s", and
        // 3145728 gives "3 Mb/s". The US locale fixes the decimal mark regardless of device
        // settings.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(1);
        try {
            if (bytesPerSec >= 1024d * 1024)
                return nf.format(bytesPerSec / 1024 / 1024) + " Mb/s";
            if (bytesPerSec >= 1024)
                return nf.format(bytesPerSec / 1024) + " Kb/s";
            return nf.format(bytesPerSec) + " b/s";
        } catch (Exception e) {
            // On any formatting exception the error is logged and "0 b/s" is returned.
            LogUtils.logError("WiFiInfoFragment formatSpeed exception", e);
        }
        return "0 b/s";
    }

    public final void setupChart() {
        binding.lineChart.setTouchEnabled(false);
        binding.lineChart.getXAxis().setEnabled(false);
        binding.lineChart.getAxisLeft().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.setLogEnabled(false);
        binding.lineChart.setDescription(null);
        binding.lineChart.getAxisLeft().setAxisMinimum(0f);
        // The loop variable is the timeIndex field itself, so it ends at 60, which is the x value
        // the first live point will get.
        for (timeIndex = 0; timeIndex < 60; timeIndex++) {
            downloadEntries.add(new Entry(timeIndex, 0));
            uploadEntries.add(new Entry(timeIndex, 0));
        }
        downloadDataSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed));
        uploadDataSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));
        downloadDataSet.setDrawCircles(false);
        downloadDataSet.setDrawValues(false);
        downloadDataSet.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        downloadDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black));
        downloadDataSet.setDrawFilled(true);
        downloadDataSet.setFillColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        uploadDataSet.setDrawCircles(false);
        uploadDataSet.setDrawValues(false);
        uploadDataSet.setColor(ContextCompat.getColor(activity, R.color.text_red));
        uploadDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black));
        uploadDataSet.setDrawFilled(true);
        uploadDataSet.setFillColor(ContextCompat.getColor(activity, R.color.text_red));
        downloadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineData = new LineData(downloadDataSet, uploadDataSet);
        binding.lineChart.setData(lineData);
        // With the custom legend reset, legend entries come from the data set labels, and
        // updateChart rewrites those labels to show current speeds.
        binding.lineChart.getLegend().resetCustom();
        binding.lineChart.getLegend().setTextSize(12f);
        binding.lineChart.getLegend().setXEntrySpace(UiUtils.dpToPx(activity, 15f));
        binding.lineChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        binding.lineChart.invalidate();
    }

    public final void handleClick(View view) {
        int id = view.getId();
        // Switching on resource ids relies on them being compile-time constants. The Wi-Fi name,
        // info card and traffic card all open the same Wi-Fi info screen. The device button and
        // the device card both open the device scan and differ only in the boolean passed.
        switch (id) {
            case R.id.fab_device:
                RouterTools.openDeviceScan(activity, true);
                break;
            case R.id.tv_wifi_name:
                RouterTools.openWifiInfo(activity);
                break;
            case R.id.cv_wifi_info:
            case R.id.cv_traffic:
                RouterTools.openWifiInfo(activity);
                break;
            case R.id.cv_router_pwd:
                RouterTools.openRouterPassword(activity);
                break;
            case R.id.cv_wifi_who:
                RouterTools.openDeviceScan(activity, false);
                break;
            case R.id.cv_wifi_analyzer:
                // Opens the app market listing for the given package id instead of an in-app
                // screen; the speed test card does the same.
                DeviceUtils.openAppMarket(getContext(), "com.wifianalyzer.networktools.networkanalyzer");
                break;
            case R.id.cv_router_setting:
                RouterTools.openRouterSetting(activity);
                break;
            case R.id.cv_speed_test:
                DeviceUtils.openAppMarket(getContext(), "com.dalvetix.internetspeedtest.wifispeedtest");
                break;
        }
    }

    public final void refreshConnection() {

    }

    public final void updateChart(double recvBps, double sendBps) {
        try {
            // Dropping the oldest entry before appending keeps each series at 60 points. For
            // example, the first call after setupChart removes x=0 and adds x=60, so the window
            // becomes 1..60.
            downloadDataSet.removeFirst();
            downloadDataSet.addEntry(new Entry(timeIndex, (float) recvBps));
            // The label carries the live value: for 2048 it becomes the download label followed by
            // ":2 Kb/s", and the legend shows it.
            downloadDataSet.setLabel(getString(R.string.wifi_download_speed) + ":" + formatSpeed(recvBps));
            uploadDataSet.removeFirst();
            // The post-increment comes after the download point has used the same timeIndex, which
            // keeps both series on identical x values. Moving it earlier would offset the series
            // by one.
            uploadDataSet.addEntry(new Entry(timeIndex++, (float) sendBps));
            uploadDataSet.setLabel(getString(R.string.wifi_upload_speed) + ":" + formatSpeed(sendBps));
            // LineData recomputes its ranges from the changed sets, and the chart then
            // recalculates from them before invalidate redraws.
            lineData.notifyDataChanged();
            binding.lineChart.notifyDataSetChanged();
            binding.lineChart.invalidate();
        } catch (Exception e) {
            LogUtils.logError("upDateTrafficChart exception", e);
        }
    }

    /**
     * Reads the fragment's latestSample when it runs on the main thread, and does nothing until
     * the first sample has arrived.
     */
    public class SpeedUpdater implements Runnable {

        @Override
        public void run() {
            if (latestSample != null)
                updateChart(latestSample.downloadSpeed, latestSample.uploadSpeed);
        }
    }
}
