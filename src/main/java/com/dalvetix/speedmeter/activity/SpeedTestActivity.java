/*
 * Builds the speed test screen by linking its content view and a new presenter to each other. The
 * two getters name the title and layout resources, and onCreate does the wiring after
 * super.onCreate.
 */
package com.dalvetix.speedmeter.activity;

import android.os.Bundle;

import app.meter.core.speed.presenter.SpeedTestPresenter;

import com.dalvetix.speedmeter.base.activity.BaseBackActivity;
import com.dalvetix.speedmeter.mvp.view.MainContentlayout;
import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * The speed test screen: MainContentlayout driven by a SpeedTestPresenter.
 */
public class SpeedTestActivity extends BaseBackActivity {
    @Override
    public int getTitleRes() {
        return R.string.internet_speed_test;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.speed_main_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast expects the first child of contentLayout to be a MainContentlayout, so
        // super.onCreate must already have filled that layout.
        MainContentlayout content = (MainContentlayout) contentLayout.getChildAt(0);
        SpeedTestPresenter presenter = new SpeedTestPresenter();
        // Each of the two holds the other, and each onCreate makes a new pair.
        presenter.attachView(content);
        content.setPresenter(presenter);
    }
}
