/*
 * Collects the header's four views by id. The static block maps each id to a slot, and mapBindings
 * fills a five-slot array from the view tree. The private constructor then casts slots 1 to 4 into
 * the final fields. The array size in the public constructor and the slot numbers in viewIdMap
 * must change together.
 */
package app.wifi.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the device_list_header layout. Slot 0 is the root, 1 to 4 the ids in viewIdMap.
 */
public class DeviceListHeaderBinding extends StaticBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final TextView tvWifiName;
    @NonNull
    public final TextView tvOnlineCount;
    @NonNull
    public final TextView tvTotalCount;
    @NonNull
    public final View offlineLayout;

    static {
        viewIdMap.put(R.id.tv_wifi_name, 1);
        viewIdMap.put(R.id.tv_online_count, 2);
        viewIdMap.put(R.id.tv_total_count, 3);
        viewIdMap.put(R.id.offline_layout, 4);
    }

    public DeviceListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot; null means this layout includes no other
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DeviceListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvWifiName = (TextView) bindings[1];
        this.tvOnlineCount = (TextView) bindings[2];
        this.tvTotalCount = (TextView) bindings[3];
        this.offlineLayout = (View) bindings[4];
    }
}
