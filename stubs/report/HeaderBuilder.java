// Stand-in for the crash SDK's report header builder (outside code that can't be had).
package report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON header describing the app and the device.
 */
public final class HeaderBuilder {

    public final JSONObject json = new JSONObject();

    /** Starts a header with the package, its version and the OS. */
    public static HeaderBuilder create(Context context) {
        HeaderBuilder builder = new HeaderBuilder();
        builder.putValue("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.putValue("version_name", info.versionName);
            builder.putValue("version_code", info.versionCode);
        } catch (Exception e) {
            // Without package info the header has no version.
        }
        builder.putValue("os", "Android");
        builder.putValue("os_api", Build.VERSION.SDK_INT);
        return builder;
    }

    public void addParams(Map params) {
        if (params == null) {
            return;
        }
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            putValue(String.valueOf(e.getKey()), e.getValue());
        }
    }

    /** Adds the extra header map of the config; anything that is not a map is ignored. */
    public void addExtras(Object extras) {
        if (extras instanceof Map) {
            addParams((Map) extras);
        }
    }

    private void putValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A value JSON cannot hold is left out.
        }
    }
}
