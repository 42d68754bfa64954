// Stand-in for the crash SDK's battery state (outside code that can't be had).
package battery;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * The last battery level seen, in percent; -1 until a battery broadcast arrives.
 */
public final class BatteryStats {

    public int level = -1;

    /** Takes the level from an ACTION_BATTERY_CHANGED intent. */
    public void update(Intent intent) {
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (raw >= 0 && scale > 0) {
            level = raw * 100 / scale;
        }
    }
}
