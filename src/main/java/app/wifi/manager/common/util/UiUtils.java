/*
 * Scales dp by the display density: 10 dp at density 2.0 gives 20 px.
 */
package app.wifi.manager.common.util;

import android.content.Context;

public final class UiUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
