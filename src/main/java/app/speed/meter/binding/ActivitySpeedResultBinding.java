/*
 * Holds only the speed result screen's included title bar binding, which the subclass passes in
 * and which is stored as given.
 */
package app.speed.meter.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.StaticBinding;

/**
 * The activity_speed_result layout's views; SpeedResultActivity looks up the others itself.
 */
public abstract class ActivitySpeedResultBinding extends StaticBinding {
    /**
     * A binding object, not a view.
     */
    @NonNull
    public final ViewSpeedTitleBinding titleBar;

    protected ActivitySpeedResultBinding(Object bindingComponent, View root, ViewSpeedTitleBinding titleBar) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
    }
}
