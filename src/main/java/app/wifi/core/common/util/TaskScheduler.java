package app.wifi.core.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the main thread.
 */
public final class TaskScheduler {
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
