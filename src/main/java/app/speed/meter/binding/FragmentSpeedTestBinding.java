/*
 * Holds the speed test screen's Wi-Fi name text, speed gauge, start image and start button. The
 * public constructor has ViewDataBinding.mapBindings fill a five-slot array by viewIdMap. The
 * private constructor casts slots 1 to 4 into final fields.
 */
package app.speed.meter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

import com.wifirouter.wifimanager.wifibooter.pro.R;

import core.speedtest.app.ui.widget.gauge.SpeedTestView;

/**
 * Binding for the fragment_speed_test layout. Slot 0 is the root, 1 to 4 the ids in viewIdMap.
 */
public class FragmentSpeedTestBinding extends StaticBinding {
    /**
     * The static block fills this once, and every instance shares it.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final TextView tvWifiName;
    @NonNull
    public final SpeedTestView speedView;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final Button btnStart;

    static {
        viewIdMap.put(R.id.tv_wifi_name, 1);
        viewIdMap.put(R.id.speed_view, 2);
        viewIdMap.put(R.id.iv_start, 3);
        viewIdMap.put(R.id.btn_start, 4);
    }

    public FragmentSpeedTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are slot 0 for the root plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentSpeedTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvWifiName = (TextView) bindings[1];
        // speed_view must be a SpeedTestView in the layout, or this cast throws
        // ClassCastException.
        this.speedView = (SpeedTestView) bindings[2];
        this.ivStart = (ImageView) bindings[3];
        this.btnStart = (Button) bindings[4];
    }
}
