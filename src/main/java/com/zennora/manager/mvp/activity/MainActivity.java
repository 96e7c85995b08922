/*
 * Sets up the launcher screen as three tabs over a ViewPager: Wi-Fi info, the device list and
 * whois, in that order. The fragment list and the title list are kept in the same order, with one
 * title for each fragment. setupWithViewPager then makes the TabLayout follow the pager.
 */
package com.zennora.manager.mvp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.devices.ui.DeviceListFragment;
import app.devices.ui.WhoisFragment;
import app.devices.ui.WifiInfoFragment;

import com.google.android.material.tabs.TabLayout;
import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.zennora.manager.adapter.MainPagerAdapter;
import com.zennora.manager.mvp.activity.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The router manager's start: tabs for the Wi-Fi info, the devices and whois.
 */
public class MainActivity extends BaseActivity {
    /**
     * These public fields are set in onCreate and are null before it runs. RouterMainTest reads
     * both of them.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.vp_router);
        tabLayout = findViewById(R.id.tab_router);
        // Each onCreate makes new fragment instances. Their order here sets the tab order, and
        // index 0 is the page the pager shows first.
        List<Fragment> fragments = Arrays.asList(new WifiInfoFragment(), new DeviceListFragment(), new WhoisFragment());
        List<String> titles = Arrays.asList(getString(R.string.tab_wifi_info), getString(R.string.tab_devices), getString(R.string.tab_whois));
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // This has to come after setAdapter so that the tabs are built from the adapter's pages
        // and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
