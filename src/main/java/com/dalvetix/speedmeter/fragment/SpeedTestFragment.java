package com.dalvetix.speedmeter.fragment;

import android.os.Bundle;
import android.view.View;

import core.speedtest.app.Layouts;
import core.speedtest.app.databinding.FragmentSpeedTestBinding;
import core.speedtest.app.mvp.presenter.SpeedTestPresenter;
import core.speedtest.app.ui.widget.gauge.SpeedTestView;
import core.speedtest.app.util.Navigation;
import core.speedtest.app.util.WifiUtils;

import com.dalvetix.speedmeter.fragment.base.WiFiBaseFragment;

/**
 * Shows the speed gauge and the connected Wi-Fi name. Every click target opens the same page.
 */
public class SpeedTestFragment extends WiFiBaseFragment<FragmentSpeedTestBinding> implements View.OnClickListener {

    public SpeedTestPresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new SpeedTestPresenter();
        // Runs only on the first view creation because the base class caches the binding, so one
        // presenter drives the gauge for the fragment's lifetime.
        presenter.attachView((SpeedTestView) binding.speedView);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return Layouts.fragment_speed_test;
    }

    @Override
    public void initListeners() {
        binding.tvWifiName.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.ivStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not checked: the Wi-Fi name, the button and the icon all do the same
        // thing.
        Navigation.open(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WifiUtils.isWifiConnected(activity)) {
            binding.tvWifiName.setText(WifiUtils.getWifiName(activity));
        } else {
            // Without Wi-Fi the name view is removed from the layout rather than showing a
            // placeholder.
            binding.tvWifiName.setVisibility(View.GONE);
        }

    }
}
