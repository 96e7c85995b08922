/*
 * Maps the speed result layout with ViewDataBinding.mapBindings and passes the included title bar
 * binding up to ActivitySpeedResultBinding.
 */
package app.speed.meter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the activity_speed_result layout: slot 0 is the root, 1 the included title bar.
 */
public class ActivitySpeedResultBindingImpl extends ActivitySpeedResultBinding {
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(2);

    static {
        // The root at slot 0 includes view_speed_title, whose binding goes into slot 1.
        includes.setIncludes(0, new String[]{"view_speed_title"}, new int[]{1}, new int[]{R.layout.view_speed_title});
    }

    public ActivitySpeedResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and the title; viewIdMap is null because no other view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    private ActivitySpeedResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewSpeedTitleBinding) bindings[1]);
    }
}
