/*
 * Runs the main panel of the speed test screen: a meter with an arrow, speed readouts for before
 * and after a test, ping, the Wi-Fi name, and buttons. onFinishInflate calls bindViews, which
 * finds every child and sets this view as their click listener. The SpeedTestPresenter arrives
 * later through setPresenter and must be set before the test button is tapped. onClick picks an
 * action by view id: start a test, open the history screen, open a device list by custom intent
 * action, or launch or look up a companion Wi-Fi app.
 */
package com.dalvetix.speedmeter.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.meter.core.mvp.base.presenter.BasePresenter;
import app.meter.core.mvp.base.view.BaseView;
import app.meter.core.action.DeviceUtils;
import app.meter.core.speed.presenter.SpeedTestPresenter;
import app.meter.core.util.AppUtils;
import app.meter.core.util.LogUtils;
import app.meter.core.util.SpeedUtils;
import app.wifi.core.common.util.NetworkUtils;

import com.dalvetix.speedmeter.activity.SpeedHistoryActivity;

public class MainContentlayout extends RelativeLayout implements BaseView, View.OnClickListener {

    /**
     * This field is set only by setPresenter and stays null until then.
     */
    public SpeedTestPresenter presenter;
    public FrameLayout speedMeterLayout;
    public ImageView arrowView;
    public TextView wifiSsidText;
    public TextView suggestText;
    public LinearLayout beforeTestLayout;
    public TextView upUnitBeforeText;
    public TextView downUnitBeforeText;
    public TextView upSpeedBeforeText;
    public TextView downSpeedBeforeText;
    public LinearLayout afterTestLayout;
    public TextView upUnitAfterText;
    public TextView downUnitAfterText;
    public TextView upSpeedAfterText;
    public TextView downSpeedAfterText;
    public TextView pingText;
    public AppCompatButton speedTestButton;
    public AppCompatButton historyButton;

    public LinearLayout wifiSignalLayout;

    public MainContentlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindViews() {
        speedMeterLayout = (FrameLayout) this.findViewById(R.id.fl_speed_test_meter);
        arrowView = (ImageView) this.findViewById(R.id.speed_test_meter_arrow);
        wifiSsidText = (TextView) this.findViewById(R.id.tv_wifi_ssid);
        suggestText = (TextView) this.findViewById(R.id.content_tv_suggest);
        beforeTestLayout = (LinearLayout) this.findViewById(R.id.ll_before_speed_test);
        afterTestLayout = (LinearLayout) this.findViewById(R.id.ll_after_speed_test);
        upSpeedBeforeText = (TextView) this.findViewById(R.id.tv_up_speed_before_test);
        downSpeedBeforeText = (TextView) this.findViewById(R.id.tv_down_speed_before_test);
        upSpeedAfterText = (TextView) this.findViewById(R.id.tv_up_speed_after_test);
        downSpeedAfterText = (TextView) this.findViewById(R.id.tv_down_speed_after_test);
        pingText = (TextView) this.findViewById(R.id.tv_ping);

        speedTestButton = (AppCompatButton) this.findViewById(R.id.speed_test_button);
        historyButton = (AppCompatButton) this.findViewById(R.id.btn_speed_history);
        wifiSignalLayout = (LinearLayout) this.findViewById(R.id.lv_wifi_signal);

        upUnitBeforeText = (TextView) this.findViewById(R.id.tv_up_speed_before_test_unit);
        downUnitBeforeText = (TextView) this.findViewById(R.id.tv_down_speed_before_test_unit);
        upUnitAfterText = (TextView) this.findViewById(R.id.tv_up_speed_after_test_unit);
        downUnitAfterText = (TextView) this.findViewById(R.id.tv_down_speed_after_test_unit);

        // Listeners are attached only after all the lookups above, because bindListeners uses the
        // fields they fill.
        bindListeners();

        // A negative rotation turns the arrow 30 degrees counter-clockwise from its drawn
        // position.
        arrowView.setRotation(-30f);

    }

    public final void bindListeners() {
        speedTestButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        wifiSignalLayout.setOnClickListener(this);
        suggestText.setOnClickListener(this);
    }

    /**
     * Any failure to start the app falls back to the store page of that package.
     */
    public void launchApp(String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launchable activity;
            // any exception from starting it goes to the store fallback.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            getContext().startActivity(intent);
        } catch (Exception e) {
            DeviceUtils.openAppMarket(getContext(), packageName);
        }
    }

    public final void openDeviceList() {

        // If no installed app handles this custom action, startActivity throws
        // ActivityNotFoundException, which is logged and otherwise ignored.
        try {
            Intent intent = new Intent();
            intent.setAction("com.wifirouter.wifimanager.wifibooter.wifimonitor.pro.device_list");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtils.logError(Log.getStackTraceString(e));
        }
    }

    public final void startSpeedTest() {
        // The network name is shown only on Wi-Fi; otherwise the label is removed from the layout.
        if (SpeedUtils.isWifiConnected(getContext())) {
            wifiSsidText.setVisibility(View.VISIBLE);
            wifiSsidText.setText(NetworkUtils.getWifiName(getContext()));
        } else {
            wifiSsidText.setVisibility(GONE);
        }

        // getAdContainerLayout makes both the card and the frame visible; this line then hides
        // only the frame it returns.
        getAdContainerLayout().setVisibility(GONE);
        // The presenter runs the test and sets its isTesting flag, which onClick checks.
        presenter.startTest();
    }

    public FrameLayout getAdContainerLayout() {
        // A view that is missing or of the wrong type makes the code below throw; the exception is
        // logged and null is returned instead.
        try {
            CardView cardAdContainerLayout = (CardView) this.findViewById(R.id.cv_ad_container);
            FrameLayout adContainerLayout = (FrameLayout) this.findViewById(R.id.lv_ad_container);
            cardAdContainerLayout.setVisibility(VISIBLE);
            adContainerLayout.setVisibility(VISIBLE);
            return adContainerLayout;
        } catch (Exception e) {
            LogUtils.logError("MainContentlayout addAdEntity exception", e);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.speed_test_button) {
            // Taps while a test is running are ignored, so a second test never starts on top of
            // the first.
            if (!presenter.isTesting) {
                startSpeedTest();
            }
        } else if (view.getId() == R.id.btn_speed_history) {
            getContext().startActivity(new Intent(getContext(), SpeedHistoryActivity.class));
        } else if (view.getId() == R.id.content_tv_suggest) {
            openDeviceList();
        } else if (view.getId() == R.id.lv_wifi_signal) {

            // Launches the companion app when it is installed and otherwise opens its store page;
            // launchApp falls back to the store page as well.
            if (AppUtils.isAppInstalled(getContext(), "com.wifibooster.wifisignalbooster")) {
                launchApp("com.wifibooster.wifisignalbooster");
            } else {
                DeviceUtils.openAppMarket(getContext(), "com.wifibooster.wifisignalbooster");
            }

        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter other than a SpeedTestPresenter makes this cast throw ClassCastException.
        this.presenter = (SpeedTestPresenter) presenter;
    }
}
