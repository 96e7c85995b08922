/*
 * Holds final, typed references to the tools screen's two row containers and its six tool labels.
 * A subclass passes them in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout lineOne;
    @NonNull
    public final LinearLayout lineTwo;
    @NonNull
    public final TextView tvMoreTools;
    @NonNull
    public final TextView tvPing;
    @NonNull
    public final TextView tvRouterManager;
    @NonNull
    public final TextView tvWakeOnLan;
    @NonNull
    public final TextView tvWhois;
    @NonNull
    public final TextView tvWifiList;

    /**
     * The first three arguments go to ViewDataBinding. The rest fill the fields one to one in the
     * order they are declared.
     */
    public ToolsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lineOne, LinearLayout lineTwo, TextView tvMoreTools, TextView tvPing, TextView tvRouterManager, TextView tvWakeOnLan, TextView tvWhois, TextView tvWifiList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.tvMoreTools = tvMoreTools;
        this.tvPing = tvPing;
        this.tvRouterManager = tvRouterManager;
        this.tvWakeOnLan = tvWakeOnLan;
        this.tvWhois = tvWhois;
        this.tvWifiList = tvWifiList;
    }
}
