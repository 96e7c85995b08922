/*
 * Holds the ten views with ids on the Wi-Fi info screen: a name text, a traffic card with its line
 * chart, several cards and a floating button. The public constructor has
 * ViewDataBinding.mapBindings place views into an eleven-slot array by viewIdMap. The private
 * constructor casts slots 1 to 10 into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * Binding for the fragment_wifiinfo layout. Slot 0 is the root, 1 to 10 the ids in viewIdMap.
 */
public class WifiInfoBinding extends StaticBinding {
    /**
     * Every instance shares this map, and the static block fills it when the class loads. Its
     * values are array indexes, not view ids.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final TextView tvWifiName;
    @NonNull
    public final View cvTraffic;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final View cvWifiInfo;
    @NonNull
    public final View cvWifiWho;
    @NonNull
    public final View cvRouterPwd;
    @NonNull
    public final View cvRouterSetting;
    @NonNull
    public final View cvSpeedTest;
    @NonNull
    public final View cvWifiAnalyzer;
    @NonNull
    public final FloatingActionButton fabDevice;

    static {
        // These slot numbers must match the indexes read in the private constructor. Swapping two
        // would put a view in the wrong field or throw ClassCastException.
        viewIdMap.put(R.id.tv_wifi_name, 1);
        viewIdMap.put(R.id.cv_traffic, 2);
        viewIdMap.put(R.id.line_chart, 3);
        viewIdMap.put(R.id.cv_wifi_info, 4);
        viewIdMap.put(R.id.cv_wifi_who, 5);
        viewIdMap.put(R.id.cv_router_pwd, 6);
        viewIdMap.put(R.id.cv_router_setting, 7);
        viewIdMap.put(R.id.cv_speed_test, 8);
        viewIdMap.put(R.id.cv_wifi_analyzer, 9);
        viewIdMap.put(R.id.fab_device, 10);
    }

    public WifiInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven covers slot 0 for the root and slots 1 to 10, so adding a view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private WifiInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvWifiName = (TextView) bindings[1];
        // The cv fields are typed as plain View, so any view class at those ids passes the cast.
        this.cvTraffic = (View) bindings[2];
        this.lineChart = (LineChart) bindings[3];
        this.cvWifiInfo = (View) bindings[4];
        this.cvWifiWho = (View) bindings[5];
        this.cvRouterPwd = (View) bindings[6];
        this.cvRouterSetting = (View) bindings[7];
        this.cvSpeedTest = (View) bindings[8];
        this.cvWifiAnalyzer = (View) bindings[9];
        this.fabDevice = (FloatingActionButton) bindings[10];
    }
}
