// Stand-in for the ad SDK's internal logger (obfuscated name; outside code that can't be had).
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class pl {

    private pl() {
    }

    /** Logs a handled error. */
    public static void xj(Throwable th) {
        Log.w("pl", Log.getStackTraceString(th));
    }
}
