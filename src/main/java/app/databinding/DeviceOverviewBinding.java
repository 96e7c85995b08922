/*
 * Binds the device overview layout to typed view fields without any data expressions. A static
 * table maps each view id to a slot number, and mapBindings fills a 16-slot array from the root
 * view, with slot 0 the root, slot 1 the included title bar and slots 2 to 15 the mapped views.
 * The array constructor passes those slots to the base constructor, registers the title bar as a
 * contained binding and invalidates everything. After that, executeBindings, hasPendingBindings
 * and invalidateAll act on this binding's flags and forward to the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

public class DeviceOverviewBinding extends DeviceOverviewBindingBase {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts non-zero, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The count of 16 must equal the slot count passed to mapBindings, one more than the
        // highest slot used (15).
        includes = new IncludedLayouts(16);
        // For slot 0, the root, the view_title layout is included and its binding goes into slot
        // 1.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_wifi_name, 2);
        viewIdMap.put(R.id.lv_total_device, 3);
        viewIdMap.put(R.id.tv_online_count, 4);
        viewIdMap.put(R.id.tv_offline_count, 5);
        viewIdMap.put(R.id.lv_know_device, 6);
        viewIdMap.put(R.id.tv_known_device, 7);
        viewIdMap.put(R.id.tv_stranger_device, 8);
        viewIdMap.put(R.id.lv_r_total_device, 9);
        viewIdMap.put(R.id.tv_r_online_count, 10);
        viewIdMap.put(R.id.cv_ad_container, 11);
        viewIdMap.put(R.id.fl_ad_container, 12);
        viewIdMap.put(R.id.lv_device_detail, 13);
        viewIdMap.put(R.id.tv_connected_count, 14);
        viewIdMap.put(R.id.cv_device_detail, 15);
    }

    public DeviceOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and hands the filled slot array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // There are no own expressions to evaluate, so executing only clears the flags and runs
        // the title bar's bindings.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding dirty. The title bar is invalidated as well so
            // a rebind refreshes both.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public DeviceOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdMap, so for example tv_wifi_name, mapped to 2, arrives as
        // bindings[2]. The 1 is the local field count given to ViewDataBinding.
        super(bindingComponent, root, 1, (CardView) bindings[11], (CardView) bindings[15], (FrameLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[3], (ViewTitleBinding) bindings[1], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout once the views are mapped.
        this.rootLayout.setTag(null);
        // The title bar is registered before invalidateAll() runs, because it calls into it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
}
