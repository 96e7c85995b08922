/*
 * Posts the toast to the main thread through TaskScheduler and builds it with the application
 * context, so callers on worker threads need no activity.
 */
package app.meter.core.util;

import android.widget.Toast;

import app.wifi.core.common.util.TaskScheduler;

import com.zennora.manager.RouterApplication;

/**
 * Shows a short toast from any thread.
 */
public final class ToastUtils {
    public static void show(final int resId) {
        TaskScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RouterApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
