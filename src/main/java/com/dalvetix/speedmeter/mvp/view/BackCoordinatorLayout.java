/*
 * A CoordinatorLayout that meets the BaseView contract without using a presenter: getView returns
 * the layout itself, and setPresenter ignores its argument. The one- and two-argument constructors
 * chain down to the three-argument one with a null attribute set and default style 0.
 */
package com.dalvetix.speedmeter.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.meter.core.mvp.base.presenter.BasePresenter;
import app.meter.core.mvp.base.view.BaseView;

public class BackCoordinatorLayout extends CoordinatorLayout implements BaseView {

    public BackCoordinatorLayout(Context context) {
        this(context, null);
    }

    public BackCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

}
