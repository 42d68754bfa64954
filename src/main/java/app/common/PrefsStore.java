package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's default preferences store (one instance for the whole app). It keeps small values
 * such as the count of apps sent, and the send and receive records.
 */
public final class PrefsStore {
    /**
     * Built once when the class loads, from the application object rather than any activity.
     */
    public static final PrefsStore instance = new PrefsStore(Utils.getApp());

    public final SharedPreferences prefs;

    private PrefsStore(Context context) {
        // MODE_PRIVATE means only this app's uid can read the file.
        prefs = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }
}
