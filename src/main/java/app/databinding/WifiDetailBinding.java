/*
 * Binds the Wi-Fi detail layout, which has no data expressions and no included layouts. A static
 * map assigns 14 view ids to slots 1 to 14, and mapBindings fills a 15-slot array whose slot 0 is
 * the scroll root. The array constructor passes the signal arc view, the container, the info row
 * and the labels to the base constructor, keeps the root and invalidates. Flag handling touches
 * only this binding's own mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.wifirouter.wifimanager.wifibooter.pro.R;

import devlight.io.library.ArcProgressStackView;

public class WifiDetailBinding extends WifiDetailBindingBase {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Non-zero at the start, so the binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ScrollView rootScroll;

    static {
        viewIdMap.put(R.id.cl_container, 1);
        viewIdMap.put(R.id.tv_wifi_ssid, 2);
        viewIdMap.put(R.id.av_progress_signal, 3);
        viewIdMap.put(R.id.tv_signal_percent, 4);
        viewIdMap.put(R.id.textView3, 5);
        viewIdMap.put(R.id.tv_percent, 6);
        viewIdMap.put(R.id.lv_info, 7);
        viewIdMap.put(R.id.tv_signal, 8);
        viewIdMap.put(R.id.tv_speed, 9);
        viewIdMap.put(R.id.tv_ip, 10);
        viewIdMap.put(R.id.tv_mac, 11);
        viewIdMap.put(R.id.tv_frequency, 12);
        viewIdMap.put(R.id.tv_channel, 13);
        viewIdMap.put(R.id.tv_signal_tip, 14);
    }

    public WifiDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, the root plus the 14 mapped ids, so the highest id slot is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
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
            // Any non-zero value makes hasPendingBindings() true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public WifiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The base constructor takes views in its own order, so
        // av_progress_signal in slot 3 is passed first and tv_wifi_ssid in slot 2 is passed last.
        super(bindingComponent, root, 0, (ArcProgressStackView) bindings[3], (ConstraintLayout) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[2]);
        this.rootScroll = (ScrollView) bindings[0];
        // Clears the tag on the root scroll view once its children are mapped.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
