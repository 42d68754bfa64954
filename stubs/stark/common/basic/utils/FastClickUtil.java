// Stand-in for the stark framework's FastClickUtil (the framework is not served): tells a click
// that follows the previous one too closely, so the screens drop double taps.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = Long.MIN_VALUE;

    /**
     * True when this click came less than 500 ms after the last one (measured on the device's
     * elapsed-time clock); a click at the same clock reading or an earlier one counts as new.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != Long.MIN_VALUE && now > lastClickTime
                && now - lastClickTime < MIN_INTERVAL_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
