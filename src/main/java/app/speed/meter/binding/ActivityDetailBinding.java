/*
 * Holds the views of a test detail screen: an included title bar binding, plus seven text views
 * for the ping, the speeds, the time and the device's address, MAC and host name. A subclass finds
 * the views and passes them in through the protected constructor, which only stores them.
 */
package app.speed.meter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.databinding.StaticBinding;

/**
 * The activity_detail layout's views. The parameter order must match the super call in
 * ActivityDetailBindingImpl.
 */
public abstract class ActivityDetailBinding extends StaticBinding {
    /**
     * This is a binding of the included layout, not a view; its own fields hold the title bar's
     * views.
     */
    @NonNull
    public final SpeedViewTitleBinding titleBar;
    @NonNull
    public final TextView pingText;
    @NonNull
    public final TextView uploadText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView speedTimeText;
    @NonNull
    public final TextView ipAddressText;
    @NonNull
    public final TextView macAddressText;
    @NonNull
    public final TextView hostText;

    protected ActivityDetailBinding(Object bindingComponent, View root, SpeedViewTitleBinding titleBar, TextView pingText, TextView uploadText, TextView downloadText, TextView speedTimeText, TextView ipAddressText, TextView macAddressText, TextView hostText) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.pingText = pingText;
        this.uploadText = uploadText;
        this.downloadText = downloadText;
        this.speedTimeText = speedTimeText;
        this.ipAddressText = ipAddressText;
        this.macAddressText = macAddressText;
        this.hostText = hostText;
    }
}
