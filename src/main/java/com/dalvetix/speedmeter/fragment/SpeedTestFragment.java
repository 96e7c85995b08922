/*
 * Drives a speed-test screen. After the base class inflates the layout, a presenter is attached to
 * the speed view. Taps on the Wi-Fi name, start button or start icon all go to Navigation.open
 * with the host activity. On every resume the Wi-Fi label shows the current network name while
 * connected and is hidden otherwise.
 */
package com.dalvetix.speedmeter.fragment;

import android.os.Bundle;
import android.view.View;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.speed.meter.binding.FragmentSpeedTestBinding;
import app.meter.core.speed.presenter.SpeedTestPresenter;
import core.speedtest.app.util.Navigation;
import app.meter.core.util.SpeedUtils;
import app.wifi.core.common.util.NetworkUtils;

import com.dalvetix.speedmeter.fragment.base.WiFiBaseFragment;

public class SpeedTestFragment extends WiFiBaseFragment<FragmentSpeedTestBinding> implements View.OnClickListener {

    public SpeedTestPresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new SpeedTestPresenter();
        // binding is already inflated by the base class before initData runs, so speedView exists
        // here.
        presenter.attachView(binding.speedView);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speed_test;
    }

    @Override
    public void initListeners() {
        binding.tvWifiName.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.ivStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Navigation.open(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the label follows connection changes made
        // while the screen was away.
        if (SpeedUtils.isWifiConnected(activity)) {
            binding.tvWifiName.setVisibility(View.VISIBLE);
            binding.tvWifiName.setText(NetworkUtils.getWifiName(activity));
        } else {
            binding.tvWifiName.setVisibility(View.GONE);
        }

    }
}
