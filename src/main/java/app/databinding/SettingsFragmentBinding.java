/*
 * Binds the settings layout, whose views carry no data expressions. A static map gives each view
 * id a slot, and mapBindings fills an 8-slot array with the root in slot 0, the included title bar
 * in slot 1 and the rows and switches in slots 2 to 7. The array constructor passes those slots to
 * SettingsBindingBase, registers the title bar and invalidates all. Flag handling clears or sets
 * this binding's own flags and forwards to the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

public class SettingsFragmentBinding extends SettingsBindingBase {
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Non-zero at the start, so the binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.setting_switch_notification, 2);
        viewIdMap.put(R.id.setting_switch_open_lock_screen, 3);
        viewIdMap.put(R.id.rl_setting_rate_us, 4);
        viewIdMap.put(R.id.rl_setting_share, 5);
        viewIdMap.put(R.id.rl_setting_feedback, 6);
        viewIdMap.put(R.id.rl_setting_about, 7);
    }

    public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs the id-to-slot mapping once and delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // With no own expressions to evaluate, executing only clears the flags and runs the title
        // bar's bindings.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar makes this binding pending as well.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as dirty here.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. For example
        // rl_setting_about is mapped to slot 7 and is passed first as rlAbout.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[7], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (SwitchCompat) bindings[2], (SwitchCompat) bindings[3], (ViewTitleBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registered before invalidateAll() so the title bar is in place when it calls into it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
}
