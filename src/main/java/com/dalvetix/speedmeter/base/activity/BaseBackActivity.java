/*
 * Gives subclasses a screen with a toolbar whose up arrow acts as back navigation, with the
 * subclass's own layout inflated into a frame below it. onCreate sets the shared layout first and
 * then calls setupToolbar, which depends on that layout because it finds the frame and the toolbar
 * by id. Subclasses supply only a title resource and a content layout resource.
 */
package com.dalvetix.speedmeter.base.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * 带有返回按钮的Activity
 */

public abstract class BaseBackActivity extends BaseActivity {

    public FrameLayout contentLayout;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_back_speed_activity_layout);
        setupToolbar();

    }

    public abstract int getTitleRes();

    public abstract int getContentLayoutRes();

    public final void setupToolbar() {
        // Inflate layout
        contentLayout = (FrameLayout) findViewById(R.id.base_back_activity_layout_stub);
        toolbar = (Toolbar) findViewById(R.id.base_back_activity_layout_toolbar);
        // The subclass layout is attached as a child of contentLayout, so it appears inside the
        // frame of the shared layout.
        getLayoutInflater().inflate(getContentLayoutRes(), contentLayout);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // Setup action bar
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getTitleRes());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow behaves like the system back key rather than calling finish
                // directly.
                onBackPressed();
            }
        });
    }

}
