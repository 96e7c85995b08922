/*
 * Hosts a two-tab pager with a speed test page and a history page, under a toolbar whose title
 * comes from the subclass. onCreate sets the layout, and initToolbar then finds the toolbar, tab
 * and pager views that initViewPager uses, so the two calls must run in that order. The fragments
 * list is shared state: refreshHistory reads its second entry. onRestart calls refreshHistory, so
 * the history reloads each time the activity comes back after being stopped.
 */
package com.dalvetix.speedmeter.base.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.dalvetix.speedmeter.adapter.MainAdapter;
import com.dalvetix.speedmeter.fragment.SpeedTestFragment;

import com.google.android.material.tabs.TabLayout;
import com.dalvetix.speedmeter.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 测速界面的view pager
 */

public abstract class BaseSlidingActivity extends BaseActivity{

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Index 0 holds the speed test page and index 1 holds the history page; refreshHistory depends
     * on this order.
     */
    public List<Fragment> fragments;
    public MainAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_sliding);
        initToolbar();
        initViewPager();
        initDefaults();
    }

    /**
     * Back from another screen, such as a finished speed test: the history may have grown.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        refreshHistory();
    }

    public final void initToolbar() {
        toolbar = (Toolbar)findViewById(R.id.activity_sliding_toolbar);
        toolbarTitle = (TextView)findViewById(R.id.toolbar_title);
        tabLayout = (TabLayout)findViewById(R.id.tab_main);
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        toolbar.setTitle(getToolbarTitle());
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        setSupportActionBar(toolbar);
    }

    public final void initDefaults() {

    }

    public final void initViewPager() {
        Fragment speedTestFragment = new SpeedTestFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(speedTestFragment);
        fragments.add(new HistoryFragment());

        // Titles are matched to fragments by position, so both lists must be filled in the same
        // order.
        List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.tab_speed));
        titles.add(getString(R.string.tab_history));
        pagerAdapter = new MainAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is more than the two pages, so the pager keeps both fragments alive and
        // never destroys the one off screen.
        viewPager.setOffscreenPageLimit(3);
    }

    public abstract String getToolbarTitle();

    public void refreshHistory() {
        // Reloads through the HistoryFragment instance created in initViewPager, which sits at
        // index 1.
        HistoryFragment historyFragment = (HistoryFragment) fragments.get(1);
        historyFragment.loadHistory();
    }
}
