package app.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.openid.OpenIdConnection;

/**
 * Binds to the vendor's open id service and waits until OpenIdConnection stores its interface in
 * idService. kind picks the binder family the connection uses.
 */
public final class OpenIdManager {

    public static final String SERVICE_PACKAGE = "com.heytap.openid";
    public static final String SERVICE_CLASS = "com.heytap.openid.IdentifyService";
    public static final String SERVICE_ACTION = "action.com.heytap.openid.OPEN_ID_SERVICE";
    private static final long WAIT_MILLIS = 3000L;

    public final int kind;
    public final Object lock = new Object();
    public volatile Object idService;

    public OpenIdManager(int kind) {
        this.kind = kind;
    }

    /**
     * Blocks up to 3 s; returns the interface, or null if the service is absent or does not
     * connect in time. Call it off the main thread, which delivers the connection.
     */
    public Object bind(Context context) {
        // Fast path without the lock. volatile makes the connection's write visible here.
        if (idService != null) {
            return idService;
        }
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS));
        synchronized (lock) {
            // If binding is refused, or the interface is already set, it returns without waiting.
            if (context.bindService(intent, new OpenIdConnection(this, kind), Context.BIND_AUTO_CREATE) && idService == null) {
                try {
                    // Wakes after 3000 ms at most even with no notify. A spurious wakeup can also
                    // end the wait early.
                    lock.wait(WAIT_MILLIS);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, and whatever idService holds is returned,
                    // possibly null.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return idService;
    }
}
