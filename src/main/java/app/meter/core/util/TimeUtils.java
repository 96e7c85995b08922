/*
 * Formats epoch milliseconds as yyyy-MM-dd or HH:mm:ss in the default time zone, building a new
 * formatter on every call.
 */
package app.meter.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    public static String formatDate(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeStamp));
    }

    public static String formatTime(long timeStamp) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(timeStamp));
    }
}
