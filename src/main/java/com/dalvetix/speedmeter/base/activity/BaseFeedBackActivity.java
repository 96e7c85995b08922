/*
 * Builds a screen around a coordinator layout. It has a toolbar with an optional title and an
 * optional right-aligned header view, a frame that hosts the subclass's content layout, and a back
 * arrow that calls onNavigateBack. All setup happens in onCreate. The toolbar becomes the action
 * bar before its up-arrow settings are changed, and the title shadow view is raised last so it
 * draws over its siblings.
 */
package com.dalvetix.speedmeter.base.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.meter.core.AppIds;
import app.meter.core.AppLayouts;
import app.meter.core.util.ResourceUtils;

public abstract class BaseFeedBackActivity extends BaseActivity {

    public FrameLayout contentLayout;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;

    /**
     * The default back action closes the activity; a subclass can override it to change what the
     * up arrow does.
     */
    public void onNavigateBack() {
        finish();
    }

    public abstract int getTitleRes();

    public abstract int getContentLayoutRes();

    /**
     * A subclass returns a view to place on the toolbar; the default null adds nothing.
     */
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayouts.base_speed_activity);
        coordinatorLayout = (CoordinatorLayout) findViewById(AppIds.base_back_activity_coordinator_layout);
        toolbar = (Toolbar) findViewById(AppIds.base_back_toolbar);
        // A title resource of 0 means no title, so the toolbar gets an empty string instead of a
        // resource lookup.
        if (getTitleRes() != 0) {
            toolbar.setTitle(ResourceUtils.getString(getTitleRes()));
        } else {
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);

        // Add header view to the toolbar
        final View header = getHeaderView();
        if (header != null) {
            // Gravity.RIGHT places the header at the toolbar's right edge, after the title.
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.RIGHT);
            toolbar.addView(header, layoutParams);
        }

        // Inflate layout
        contentLayout = (FrameLayout)findViewById(AppIds.base_back_content);
        getLayoutInflater().inflate(getContentLayoutRes(), contentLayout);

        // Setup action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigateBack();
            }
        });

        // bringToFront moves the shadow to the end of its parent's child order so it draws over
        // the views beside it.
        findViewById(AppIds.title_shadow).bringToFront();
    }


}
