package netreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import battery.BatteryStats;

import flc.ast.activity.FileSendShowQrActivity;

/**
 * One receiver for several screens and services; type picks what a broadcast does to target.
 * Type 2: connectivity changed on the send QR screen, so the QR shows the new address.
 * Type 5: battery changed; target is the crash reporter's BatteryStats (DataHolder.init).
 */
public final class NetChangeReceiver extends BroadcastReceiver {
    /** Kept for the types that use it; type 2 is given false and does not read it. */
    public boolean flag;
    public final Object target;
    public final int type;

    /**
     * target must be the class its type expects, or onReceive throws a ClassCastException.
     */
    public NetChangeReceiver(boolean flag, Object target, int type) {
        this.flag = flag;
        this.target = target;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type) {
            case 2:
                // The intent is not read. The screen redraws its QR code itself.
                FileSendShowQrActivity.updateQrViewFor((FileSendShowQrActivity) target);
                return;
            case 5:
                ((BatteryStats) target).update(intent);
                return;
            // Any other type ignores the broadcast.
            default:
        }
    }
}
