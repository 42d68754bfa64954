package stats;

import android.util.Log;

/**
 * Records a stat event: the key it belongs to, its category, name and value.
 */
public final class StatRecorder {
    private static final String TAG = "StatRecorder";

    private StatRecorder() {
    }

    public static void record(String key, String category, String name, String value) {
        // This only writes an info log line; nothing is stored or sent.
        Log.i(TAG, key + " " + category + " " + name + " " + value);
    }
}
