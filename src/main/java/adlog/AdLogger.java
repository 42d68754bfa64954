package adlog;

import android.util.Log;

/**
 * The ad adapters' debug log.
 */
public final class AdLogger {
    private static final String TAG = "AdLogger";

    private AdLogger() {
    }

    public static void log(String msg) {
        // Every message shares one tag, so filtering logcat by AdLogger shows them all.
        Log.d(TAG, msg);
    }
}
