/*
 * Binds the tools layout, where each view is located through a static map from view id to slot.
 * mapBindings fills a 9-slot array with the scroll root in slot 0 and the two rows and six labels
 * in slots 1 to 8. The array constructor passes those views to ToolsBindingBase and then
 * invalidates, so one rebind is pending at the start.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the tools layout. With no included layouts, executeBindings(), hasPendingBindings()
 * and invalidateAll() act only on this binding's own flags.
 */
public class ToolsFragmentBinding extends ToolsBindingBase {
    /**
     * Null because this layout includes no other layouts, so slot 1 is free for a plain view.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts non-zero, so a first executeBindings is pending.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ScrollView rootScroll;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lv_line_one, 1);
        viewIdMap.put(R.id.tv_wifi_list, 2);
        viewIdMap.put(R.id.tv_router_manager, 3);
        viewIdMap.put(R.id.tv_ping, 4);
        viewIdMap.put(R.id.lv_line_two, 5);
        viewIdMap.put(R.id.tv_wake_on_lan, 6);
        viewIdMap.put(R.id.tv_whois, 7);
        viewIdMap.put(R.id.tv_more_tools, 8);
    }

    public ToolsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, the root plus the eight mapped ids, with lv_line_one to tv_more_tools in 1 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ToolsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Slots are reordered to match the base constructor, so
        // tv_wifi_list in slot 2 is passed last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]);
        this.rootScroll = (ScrollView) bindings[0];
        // Clears the tag on the root scroll view once its children are mapped.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
