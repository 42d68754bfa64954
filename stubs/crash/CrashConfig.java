// Stand-in for the crash SDK's configuration (outside code that can't be had).
package crash;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the extra header entries the host adds to every report.
 */
public final class CrashConfig {

    public final Context context;
    public final Map<String, Object> extraHeader = new HashMap<>();

    public CrashConfig(Context context) {
        this.context = context;
    }

    public Map<String, Object> getExtraHeader() {
        return extraHeader;
    }
}
