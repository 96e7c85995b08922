package com.dalvetix.speedmeter.base.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.meter.core.AppColors;
import app.meter.core.AppIds;
import app.meter.core.AppLayouts;
import app.meter.core.AppStrings;
import app.meter.core.adapter.SlidingPagerAdapter;
import app.meter.core.fragment.SpeedTestFragment;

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

    public List<Fragment> fragments;
    public SlidingPagerAdapter pagerAdapter;

    /**
     * Order matters: initToolbar looks up viewPager and tabLayout, and initViewPager then uses
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_speed_sliding);
        initToolbar();
        initViewPager();
        initDefaults();
    }

    public final void initToolbar() {
        toolbar = (Toolbar)findViewById(AppIds.activity_sliding_toolbar);
        toolbarTitle = (TextView)findViewById(AppIds.toolbar_title);
        tabLayout = (TabLayout)findViewById(AppIds.tab_main);
        viewPager = (ViewPager) findViewById(AppIds.vp_main);
        // getToolbarTitle is called during onCreate, so it must not depend on state that is set
        // later.
        toolbar.setTitle(getToolbarTitle());
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), AppColors.white));
        setSupportActionBar(toolbar);
    }

    public final void initDefaults() {

    }

    /**
     * Page order is fixed, with the speed test at index 0 and history at index 1. refreshHistory
     * relies on index 1.
     */
    public final void initViewPager() {
        Fragment speedTestFragment = new SpeedTestFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(speedTestFragment);
        fragments.add(new HistoryFragment());

        // Titles must match the fragment list in order and count.
        List<String> titles = new ArrayList<String>();
        titles.add(getString(AppStrings.tab_speed));
        titles.add(getString(AppStrings.tab_history));
        pagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is more than the two pages, so both pages are kept once created.
        viewPager.setOffscreenPageLimit(3);
    }

    public abstract String getToolbarTitle();

    /**
     * Uses the HistoryFragment held in the list. It reloads on a pool thread and updates the list
     * later.
     */
    public void refreshHistory() {
        HistoryFragment historyFragment = (HistoryFragment) fragments.get(1);
        historyFragment.loadHistory();
    }
}
