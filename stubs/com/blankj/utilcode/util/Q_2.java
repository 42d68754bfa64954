// Stand-in for the app's obfuscated (merged) utilcode helper Q_2 (not served): TimeUtils with its
// per-thread date formats.
package com.blankj.utilcode.util;

import timeformat.TimeFormatter;

public final class Q_2 {
    /** The per-thread date formats by pattern. */
    public static final TimeFormatter a = new TimeFormatter();

    private Q_2() {
    }

    /** TimeUtils.millis2String: the time in the pattern. */
    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, a.forPattern(pattern));
    }
}
