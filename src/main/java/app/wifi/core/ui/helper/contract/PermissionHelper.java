package app.wifi.core.ui.helper.contract;

import com.zennora.manager.mvp.activity.base.BaseActivity;

import app.wifi.core.ui.fragment.listener.DeviceScanListener;

/**
 * Runs the device scan for a listener below Android 11 (API 30).
 */
public interface PermissionHelper {
    void init(BaseActivity activity, DeviceScanListener listener);

    void start();

    void stop();
}
