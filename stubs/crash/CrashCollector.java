// Stand-in for the crash SDK's per-kind collector (outside code that can't be had).
package crash;

import android.content.Context;

import battery.BatteryStats;
import monitor.CrashType;
import report.EventParams;

/**
 * Collects the common fields of one crash kind; kind is the header layout DataHolder uses.
 */
public final class CrashCollector {

    public final CrashType crashType;
    public final Context context;
    public final CrashConfig config;
    public final BatteryStats batteryStats;
    public final int kind;

    public CrashCollector(CrashType crashType, Context context, CrashConfig config, BatteryStats batteryStats, int kind) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.batteryStats = batteryStats;
        this.kind = kind;
    }

    /** Puts the crash kind and the battery level. */
    public void prepare(EventParams params) {
        params.put("crash_type", crashType.name());
        params.put("battery", batteryStats.level);
    }
}
