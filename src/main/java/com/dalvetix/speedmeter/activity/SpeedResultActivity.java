/*
 * Shows the outcome of a finished test. onCreate reads a SerializableHashMap from the result extra
 * and a HistoryRecordItem from the detail extra, then binds the layout and toolbar. fillResults
 * then writes the values and picks a suggestion text. 500 ms later the suggestion slides in, and
 * when that animation ends the results layout follows. Tapping the suggestion opens a device list
 * screen through an intent action, and tapping the results layout shares the record.
 */
package com.dalvetix.speedmeter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.speed.meter.binding.ActivitySpeedResultBinding;
import app.meter.core.action.ResultSharer;
import app.meter.core.util.LogUtils;

import com.dalvetix.speedmeter.base.activity.BaseActivity;
import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.dalvetix.speedmeter.mvp.model.SerializableHashMap;

public class SpeedResultActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    public ActivitySpeedResultBinding binding;
    public HistoryRecordItem historyRecord;
    public TextView suggestView;
    public TextView downSpeedText;
    public TextView upSpeedText;
    public TextView upSpeedUnitText;
    public TextView downSpeedUnitText;
    public TextView pingText;
    /**
     * Read under the keys suggest, down, up, upUnit, downUnit and ping.
     */
    public SerializableHashMap<String, String> result;
    public LinearLayout afterSpeedTestLayout;

    private void fillResults() {
        this.suggestView = (TextView) findViewById(R.id.content_tv_suggest);
        this.downSpeedText = (TextView) findViewById(R.id.tv_down_speed_after_test);
        this.upSpeedText = (TextView) findViewById(R.id.tv_up_speed_after_test);
        this.upSpeedUnitText = (TextView) findViewById(R.id.tv_up_speed_after_test_unit);
        this.downSpeedUnitText = (TextView) findViewById(R.id.tv_down_speed_after_test_unit);
        this.pingText = (TextView) findViewById(R.id.tv_ping);
        this.afterSpeedTestLayout = (LinearLayout) findViewById(R.id.ll_after_speed_test);
        // parseLong throws if the suggest value is missing or not a whole number, so the result
        // map must always carry it.
        long suggest = Long.parseLong(this.result.getValue("suggest"));
        // The long is widened to double for these comparisons. The bands are below 314572.8, below
        // 2097152, below 10485760, and anything higher. Example: 2097152 is not below 2097152, so
        // it gets the _well text, not _soso.
        if (suggest < 314572.8) {
            this.suggestView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_slow)));
        } else if (suggest < 2097152) {
            this.suggestView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_soso)));
        } else if (suggest < 10485760) {
            this.suggestView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_well)));
        } else {
            this.suggestView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_fast)));
        }
        this.downSpeedText.setText(this.result.getValue("down"));
        this.upSpeedText.setText(this.result.getValue("up"));
        this.upSpeedUnitText.setText(this.result.getValue("upUnit"));
        this.downSpeedUnitText.setText(this.result.getValue("downUnit"));
        // An empty or missing ping is shown as 0.
        if (TextUtils.isEmpty(this.result.getValue("ping"))) {
            this.pingText.setText("0");
        } else {
            this.pingText.setText(this.result.getValue("ping"));
        }
        // The Handler is created on the main thread here, so the delayed run touches views on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SpeedResultActivity.this.animateSuggestion();
            }
        }, 500);
    }

    public final void animateSuggestion() {
        this.suggestView.setVisibility(View.VISIBLE);
        Animation pushLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        this.suggestView.startAnimation(pushLeftIn);
        // The results layout is revealed only after the suggestion animation ends, so the two
        // appear one after the other.
        pushLeftIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SpeedResultActivity.this.animateResultLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void animateResultLayout() {
        this.afterSpeedTestLayout.setVisibility(View.VISIBLE);
        this.afterSpeedTestLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in));
    }

    /**
     * Must run after fillResults, which assigns both views. Before that they are null.
     */
    public void bindClickListeners() {
        this.suggestView.setOnClickListener(this);
        this.afterSpeedTestLayout.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before fillResults, which needs result; without the result extra it
        // fails.
        this.result = (SerializableHashMap) getIntent().getSerializableExtra("result");
        this.historyRecord = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
        this.binding = (ActivitySpeedResultBinding) DataBindingUtil.setContentView(this, R.layout.activity_speed_result);
        this.binding.titleBar.toolbar.setTitle(getString(R.string.speed_detail));
        setSupportActionBar(this.binding.titleBar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.binding.titleBar.toolbar.setOnMenuItemClickListener(this);
        fillResults();
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only the suggestion and the results layout get this listener, so any click that is not
        // on the suggestion comes from the results layout and shares the record.
        if (view == this.suggestView) {
            try {
                Intent intent = new Intent();
                intent.setAction("com.wifirouter.wifimanager.wifibooter.wifimonitor.pro.device_list");
                intent.addCategory("android.intent.category.DEFAULT");
                startActivity(intent);
                return;
            } catch (Exception e) {
                // Any failure to start the activity, for example when nothing handles the action,
                // is logged and the click ends.
                LogUtils.logError(Log.getStackTraceString(e));
                return;
            }
        }
        ResultSharer.share(this, this.historyRecord);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back. Other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
