/*
 * Adds nothing to ViewTitleBinding: its one constructor hands the optional binding component and
 * the layout's root view straight to the parent.
 */
package app.speed.meter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.ViewTitleBinding;

/**
 * Binding for the speed_view_title layout.
 */
public class SpeedViewTitleBinding extends ViewTitleBinding {
    public SpeedViewTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
