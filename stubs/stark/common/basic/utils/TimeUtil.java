// Stand-in for the stark framework's TimeUtil (the framework is not served): duration text.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** A duration in milliseconds as "mm:ss" (minutes are not wrapped at an hour). */
    public static String getMmss(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
