package core.speedtest.app.util;

import android.app.Activity;
import android.content.Intent;

import com.dalvetix.speedmeter.activity.SpeedTestActivity;

public final class Navigation {
    /**
     * Opens the screen where the speed test runs.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SpeedTestActivity.class));
    }
}
