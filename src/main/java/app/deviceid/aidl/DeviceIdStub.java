package app.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;

/**
 * Base of a same-process service: queryLocalInterface on it returns the service itself.
 */
public abstract class DeviceIdStub extends Binder implements IDeviceIdInterface {

    /** The first transaction code of the interface. */
    public static int code = IBinder.FIRST_CALL_TRANSACTION;

    public DeviceIdStub() {
        // Registers this object under DESCRIPTOR, so queryLocalInterface with that descriptor
        // returns it without a binder call.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
