/*
 * Behaves exactly like its parent ViewTitleBinding; the sole constructor forwards the binding
 * component and root view unchanged, so the parent does all the binding.
 */
package app.speed.meter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.ViewTitleBinding;

/**
 * Binding for the view_speed_title layout.
 */
public class ViewSpeedTitleBinding extends ViewTitleBinding {
    public ViewSpeedTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
