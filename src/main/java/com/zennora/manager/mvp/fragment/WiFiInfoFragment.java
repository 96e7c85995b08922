/*
 * Shows the connected network's name, a live two-line chart of download and upload speed, and a
 * set of cards that open other screens or apps. A WiFiInfoPresenter is created in initData and is
 * started and stopped with the fragment's visibility. It pushes TrafficInfo samples into
 * setTrafficInfo, which posts a reused Runnable through TaskScheduler.runOnMainThread, and that
 * Runnable feeds the latest sample into updateChart. The chart keeps a fixed 60-point window that
 * scrolls by dropping its oldest point for each sample.
 */
package com.zennora.manager.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.wifi.core.common.util.Navigator;
import app.wifi.core.common.util.CommonUtils;
import app.wifi.core.common.util.WifiUtils;
import app.wifi.core.common.util.TaskScheduler;
import app.wifi.core.common.util.LogUtils;
import app.wifi.core.databinding.FragmentWifiinfoBinding;
import app.wifi.core.mvp.view.contract.WiFiInfoView;
import app.wifi.core.mvp.model.bean.TrafficInfo;
import app.wifi.core.mvp.presenter.contract.WiFiInfoPresenter;
import app.wifi.core.mvp.presenter.WiFiInfoPresenterImpl;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.manager.mvp.fragment.base.BaseFragment;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WiFiInfoFragment extends BaseFragment<FragmentWifiinfoBinding>
    implements View.OnClickListener, WiFiInfoView {

  public WiFiInfoPresenter presenter;
  public TrafficInfo trafficInfo;
  /**
   * Created on the first sample and reused for every later post, so no new Runnable is allocated
   * per sample.
   */
  public TrafficUpdateTask updateTask;
  public LineDataSet downloadDataSet, uploadDataSet;
  public LineData lineData;
  public List<Entry> downloadEntries = new ArrayList<>();
  public List<Entry> uploadEntries = new ArrayList<>();
  public int chartIndex = 0;
  /**
   * Next x value for the chart: setupChart leaves it at 60 after seeding points 0 to 59, and
   * updateChart raises it by one per sample, so x keeps growing while the visible window slides.
   */
  public int xIndex = 0; // x轴标注

  @Override public int getLayoutId() {
    return R.layout.fragment_wifiinfo;
  }

  @Override public void initViews() {
  }

  public final void refresh() {

  }

  @Override public void bindEvents() {
    binding.tvWifiName.setOnClickListener(this);
    binding.cvTraffic.setOnClickListener(this);
    binding.fabDevice.setOnClickListener(this);
    binding.cvRouterSetting.setOnClickListener(this);
    binding.cvRouterPwd.setOnClickListener(this);
    binding.cvSpeedTest.setOnClickListener(this);
    binding.cvWifiWho.setOnClickListener(this);
    binding.cvWifiAnalyzer.setOnClickListener(this);
    binding.cvWifiInfo.setOnClickListener(this);
  }

  @Override public void initData(Bundle savedInstanceState) {
    // The presenter must exist before onStart calls presenter.start(); initData runs during view
    // creation, which comes before onStart.
    presenter = new WiFiInfoPresenterImpl(activity);
    presenter.attachView(this);

    setupChart();
  }

  public final void setupChart() {
    binding.lcTraffic.setTouchEnabled(false);
    binding.lcTraffic.getXAxis().setEnabled(false);
    binding.lcTraffic.getAxisLeft().setEnabled(false);
    binding.lcTraffic.getAxisRight().setEnabled(false);
    binding.lcTraffic.setLogEnabled(false);
    binding.lcTraffic.setDescription(null);         //不显示图表的说明
    binding.lcTraffic.getAxisLeft().setAxisMinimum(0f);  //设置y轴起始点是0

    // Seeds both series with 60 zero points at x 0 to 59 so the chart starts at full width; each
    // update then removes one point and adds one, keeping the count at 60.
    xIndex = 0;
    while (xIndex < 60) {
      downloadEntries.add(new Entry(xIndex, 0));
      uploadEntries.add(new Entry(xIndex, 0));
      ++xIndex;
    }
    downloadDataSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed));
    uploadDataSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));
    downloadDataSet.setDrawCircles(false);
    downloadDataSet.setDrawValues(false);
    downloadDataSet.setColor(ContextCompat.getColor(activity, R.color.colorPrimary)); // 线条颜色
    downloadDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black)); //  value文本
    downloadDataSet.setDrawFilled(true);  // 充满
    downloadDataSet.setFillColor(ContextCompat.getColor(activity, R.color.colorPrimary));// 半透明

    uploadDataSet.setDrawCircles(false);
    uploadDataSet.setDrawValues(false);
    uploadDataSet.setColor(ContextCompat.getColor(activity, R.color.text_red)); // 线条颜色
    uploadDataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.black)); //  value文本
    uploadDataSet.setDrawFilled(true);  // 充满
    uploadDataSet.setFillColor(ContextCompat.getColor(activity, R.color.text_red));// 半透明

    downloadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 曲度
    uploadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 曲度

    lineData = new LineData(downloadDataSet, uploadDataSet);
    binding.lcTraffic.setData(lineData);
    binding.lcTraffic.getLegend().resetCustom();
    binding.lcTraffic.getLegend().setTextSize(12.0F);
    // Legend entries are spaced 15 dp apart, converted to pixels for the current screen density.
    binding.lcTraffic.getLegend().setXEntrySpace(CommonUtils.dpToPx(activity, 15.0F));

    binding.lcTraffic.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

    binding.lcTraffic.invalidate();
  }

  @Override public void onClick(View v) {
    handleClick(v);
  }

  @Override public void onResume() {
    super.onResume();
    // Read again on every resume, so the label follows a network change made while the fragment
    // was hidden.
    binding.tvWifiName.setText(WifiUtils.getSsid(activity) + " " + getString(R.string.connected));
    refresh();
  }

  @Override public void onStart() {
    super.onStart();
    presenter.start();
  }

  @Override public void onStop() {
    super.onStop();
    presenter.stop();
  }

  /**
   * Only the newest sample is stored. If several arrive before the task runs, each run draws
   * whatever trafficInfo holds at that moment, so one value may be plotted more than once.
   */
  @Override public void setTrafficInfo(TrafficInfo trafficInfo) {
    this.trafficInfo = trafficInfo;
    if (updateTask == null) {
      updateTask = new TrafficUpdateTask();
    }
    TaskScheduler.runOnMainThread(updateTask);
  }

  class TrafficUpdateTask implements Runnable {
    public TrafficUpdateTask() {
    }

    @Override public void run() {
      if (trafficInfo != null) {
        updateChart(trafficInfo.downloadSpeed, trafficInfo.uploadSpeed);
      }
    }
  }

  /**
   * Slides each series by one step: it drops the oldest point, appends the new speed at xIndex and
   * puts the formatted speed into the legend label. The LineData and the chart view are both told
   * of the change before invalidate redraws. Any exception, for example from a call made before
   * setupChart built the data sets, is logged and swallowed so the UI thread does not crash.
   */
  public final void updateChart(double downloadSpeed, double uploadSpeed) {
    try {
      downloadDataSet.removeFirst();
      // Both points take the current xIndex and only the upload point advances it, so the
      // upload step must come last to keep both series on the same x.
      downloadDataSet.addEntry(new Entry(xIndex, (float) downloadSpeed));
      downloadDataSet.setLabel(getString(R.string.wifi_download_speed) + ":" + formatSpeed(downloadSpeed));

      uploadDataSet.removeFirst();
      uploadDataSet.addEntry(new Entry(xIndex++, (float) uploadSpeed));
      uploadDataSet.setLabel(getString(R.string.wifi_upload_speed) + ":" + formatSpeed(uploadSpeed));

      lineData.notifyDataChanged();
      binding.lcTraffic.notifyDataSetChanged();
      binding.lcTraffic.invalidate();
    } catch (Exception e) {
      LogUtils.error("upDateTrafficChart exception", e);
    }
  }

  /**
   * Divides by 1024 once or twice to choose b/s, Kb/s or Mb/s, keeping at most one decimal with US
   * separators. For example, 1536 gives "1.5 Kb/s" and 3145728 gives "3 Mb/s". Values below 1024,
   * including negatives, stay in b/s, and a failure falls back to "0 b/s".
   */
  public String formatSpeed(double speed) {
    String speedStr;
    // 保留 1 位小数
    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
    nf.setMaximumFractionDigits(1);
    try {
      if (speed >= 1024 * 1024) {
        speed = speed / 1024d / 1024d;
        speedStr = nf.format(speed) + " Mb/s";
      } else if (speed >= 1024) {
        speed = speed / 1024d;
        speedStr = nf.format(speed) + " Kb/s";
      } else {
        speedStr = nf.format(speed) + " b/s";
      }
    } catch (Exception e) {
      LogUtils.error("WiFiInfoFragment formatSpeed exception", e);
      speedStr = "0 b/s";
    }
    return speedStr;
  }

  public final void handleClick(View v) {
    // Three views open the same Wi-Fi info screen, and the speed-test and analyzer cards launch
    // separate apps by package name through CommonUtils.startApp. A click on any other view
    // matches no case and does nothing.
    switch (v.getId()) {
      case R.id.tv_wifi_name:
      case R.id.cv_wifi_info:
      case R.id.cv_traffic:
        Navigator.openWifiInfo(activity);
        break;
      case R.id.fab_device:
        Navigator.openDevices(activity, true);
        break;

      case R.id.cv_router_setting:
        Navigator.openRouterSetting(activity);
        break;
      case R.id.cv_router_pwd:
        Navigator.openRouterPassword(activity);
        break;
      case R.id.cv_speed_test:
        CommonUtils.startApp(getContext(), "com.dalvetix.internetspeedtest.wifispeedtest");
        break;
      case R.id.cv_wifi_who:
        Navigator.openWhoUseWifi(activity);
        break;
      case R.id.cv_wifi_analyzer:
        CommonUtils.startApp(getContext(), "com.wifianalyzer.networktools.networkanalyzer");
        break;
    }
  }
}
