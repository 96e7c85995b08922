/*
 * Holds final, typed references to the settings screen's rows, its two switches and the included
 * title bar binding. A subclass finds these views and passes them in once through the constructor,
 * and the fields stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlAbout;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RelativeLayout rlRateUs;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final SwitchCompat switchNotification;
    @NonNull
    public final SwitchCompat switchLockScreen;
    /**
     * Binding of the included title layout, which is a nested binding and not a plain view.
     */
    @NonNull
    public final ViewTitleBinding titleBar;

    /**
     * The first three arguments go straight to ViewDataBinding. The rest fill the fields in the
     * order they are declared.
     */
    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlAbout, RelativeLayout rlFeedback, RelativeLayout rlRateUs, RelativeLayout rlShare, SwitchCompat switchNotification, SwitchCompat switchLockScreen, ViewTitleBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAbout = rlAbout;
        this.rlFeedback = rlFeedback;
        this.rlRateUs = rlRateUs;
        this.rlShare = rlShare;
        this.switchNotification = switchNotification;
        this.switchLockScreen = switchLockScreen;
        this.titleBar = titleBar;
    }
}
