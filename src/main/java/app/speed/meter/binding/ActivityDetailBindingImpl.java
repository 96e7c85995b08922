/*
 * Finds the detail screen's views with ViewDataBinding.mapBindings, using includes for the title
 * bar and viewIdMap for the texts. It then passes the nine-slot array's entries to
 * ActivityDetailBinding in that class's parameter order.
 */
package app.speed.meter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the activity_detail layout: slot 0 is the root, 1 the included title bar and 2 to 8
 * the ids in viewIdMap.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding {
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Declares that the layout at slot 0, the root, includes speed_view_title, and that the
        // included binding goes in slot 1.
        includes.setIncludes(0, new String[]{"speed_view_title"}, new int[]{1}, new int[]{R.layout.speed_view_title});
        viewIdMap.put(R.id.ping_text, 2);
        viewIdMap.put(R.id.upload_text, 3);
        viewIdMap.put(R.id.download_text, 4);
        viewIdMap.put(R.id.speed_time_text, 5);
        viewIdMap.put(R.id.ip_address_text, 6);
        viewIdMap.put(R.id.mac_address_text, 7);
        viewIdMap.put(R.id.host_text, 8);
    }

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root, the included title and the seven texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the constructor's parameters, and slot 1 holds a binding
        // object rather than a view.
        super(bindingComponent, root, (SpeedViewTitleBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    }
}
