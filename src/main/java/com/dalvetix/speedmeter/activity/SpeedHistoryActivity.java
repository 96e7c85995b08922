package com.dalvetix.speedmeter.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.speed.meter.AppColors;
import app.speed.meter.AppIds;
import app.speed.meter.AppLayouts;
import app.speed.meter.AppStrings;

import com.dalvetix.speedmeter.base.activity.BaseActivity;

/**
 * Shows the history layout with a toolbar whose up arrow returns to the previous screen.
 */
public class SpeedHistoryActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_speed_history);
        initToolbar();
    }

    public final void initToolbar() {
        this.toolbar = (Toolbar) findViewById(AppIds.activity_sliding_toolbar);
        this.toolbarTitle = (TextView) findViewById(AppIds.toolbar_title);
        this.toolbar.setTitle(AppStrings.tab_history);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), AppColors.white));
        this.toolbar.setOnMenuItemClickListener(this);
        setSupportActionBar(this.toolbar);
        // Called after setSupportActionBar, so the action bar here is this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, leaving toolbar menu clicks unhandled.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
