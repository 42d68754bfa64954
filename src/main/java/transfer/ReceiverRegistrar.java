/*
 * Registers and unregisters a broadcast receiver on a Context, and does nothing when either the
 * context or the receiver is null. Any exception from registering is logged through
 * FileReceiver.log. Unregistering swallows only the IllegalArgumentException, so a repeated or
 * early unregister call does not throw.
 */
package transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers and unregisters receivers without failing on a receiver that is not registered.
 */
public final class ReceiverRegistrar {

    private ReceiverRegistrar() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context != null && receiver != null) {
            try {
                context.registerReceiver(receiver, filter);
            } catch (Exception e) {
                FileReceiver.log("could not register receiver: " + e);
            }
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Not registered.
            }
        }
    }
}
