package app.deviceid.aidl;

import android.os.IBinder;

/**
 * Wraps the binder of a vendor id service running in another process.
 */
public final class DeviceIdProxy implements IDeviceIdInterface {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        // Null until a caller stores the remote binder.
        return remote;
    }
}
