package app.openid.binder;

import android.os.IBinder;

/**
 * Wraps the binder of a vendor id service running in another process.
 */
public final class OpenIdBinderProxy implements IOpenIdBinder {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        // Null until a caller stores the remote binder.
        return remote;
    }
}
