/*
 * Binds the device list screen. The static block records the included header at slot 2 inside
 * frame slot 1, and the ids of the five other views at slots 3 to 7. The public constructor has
 * mapBindings walk the root into an eight-slot array, creating the include's own binding. The
 * private constructor then casts each slot to its field.
 */
package app.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StaticBinding;
import app.wifi.core.ui.widget.ListScrollBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the fragment_device_list layout. Slot 0 is the root, 1 the header's frame (tagged
 * binding_1), 2 the header included in it, 3 to 7 the ids in viewIdMap.
 */
public class FragmentDeviceListBinding extends StaticBinding {
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final DeviceListHeaderBinding header;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final ListScrollBar scrollBar;
    @NonNull
    public final FloatingActionButton fabDevice;

    static {
        // The arguments are parallel arrays, one entry per include: the parent's slot 1 holds the
        // device_list_header layout, whose binding goes in slot 2.
        includes.setIncludes(1, new String[]{"device_list_header"}, new int[]{2}, new int[]{R.layout.device_list_header});
        viewIdMap.put(R.id.loading_layout, 3);
        viewIdMap.put(R.id.content_layout, 4);
        viewIdMap.put(R.id.rv_device, 5);
        viewIdMap.put(R.id.scroll_bar, 6);
        viewIdMap.put(R.id.fab_device, 7);
    }

    public FragmentDeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 to 7, so adding a view means adding a slot here and an entry
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private FragmentDeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.llHeader = (LinearLayout) bindings[1];
        // Slot 2 holds the included layout's binding object rather than a view, which is why it is
        // cast to DeviceListHeaderBinding.
        this.header = (DeviceListHeaderBinding) bindings[2];
        this.loadingLayout = (View) bindings[3];
        this.contentLayout = (View) bindings[4];
        this.rvDevice = (RecyclerView) bindings[5];
        this.scrollBar = (ListScrollBar) bindings[6];
        this.fabDevice = (FloatingActionButton) bindings[7];
    }
}
