/*
 * Shows the speed history layout under a toolbar titled with the history tab string, with an up
 * arrow that acts as back. onCreate sets the content view before initToolbar, because initToolbar
 * finds its views in that layout.
 */
package com.dalvetix.speedmeter.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.wifirouter.wifimanager.wifibooter.pro.R;

import com.dalvetix.speedmeter.base.activity.BaseActivity;

public class SpeedHistoryActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_history);
        initToolbar();
    }

    public final void initToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.activity_sliding_toolbar);
        this.toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        this.toolbar.setTitle(R.string.tab_history);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        this.toolbar.setOnMenuItemClickListener(this);
        // Title and color are set on the toolbar first. setSupportActionBar then makes it the
        // action bar, so the up arrow can be enabled on the next line.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unhandled. The up arrow arrives through
        // onOptionsItemSelected instead.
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
