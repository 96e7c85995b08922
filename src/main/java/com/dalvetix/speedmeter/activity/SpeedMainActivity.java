/*
 * Main screen built on BaseSlidingActivity. It supplies the toolbar title, inflates the toolbar
 * menu, and opens a Wi-Fi network list when that menu item is tapped. openWifiList tries the
 * network picker first, falls back to Wi-Fi settings, and shows a toast if neither can be opened.
 */
package com.dalvetix.speedmeter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.meter.core.util.ToastUtils;

import com.dalvetix.speedmeter.base.activity.BaseSlidingActivity;

public class SpeedMainActivity extends BaseSlidingActivity implements Toolbar.OnMenuItemClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited toolbar must be non-null by this point, so this line has to follow
        // super.onCreate.
        this.toolbar.setOnMenuItemClickListener(this);
        initLayout();
    }

    public final void initLayout() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.internet_speed_test);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_wifi_list) {
            openWifiList();
        }
        // Returns false even after opening the list, so the click is never reported as consumed.
        return false;
    }

    public final void openWifiList() {
        Intent wifiList = new Intent();
        wifiList.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        // resolveActivity checks that some activity handles the intent, so startActivity is never
        // called with one that would throw ActivityNotFoundException.
        if (wifiList.resolveActivity(getPackageManager()) != null) {
            startActivity(wifiList);
            return;
        }
        wifiList = new Intent("android.settings.WIFI_SETTINGS");
        if (wifiList.resolveActivity(getPackageManager()) != null) {
            startActivity(wifiList);
        } else {
            ToastUtils.show(R.string.wifi_list_not_found);
        }
    }
}
