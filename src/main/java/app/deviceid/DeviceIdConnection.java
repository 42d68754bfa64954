/*
 * Keeps a DeviceIdClient's idService in step with a bound service. On connect the binder is
 * wrapped as an IDeviceIdInterface and stored; on disconnect the field is cleared to null.
 */
package app.deviceid;

import app.deviceid.aidl.DeviceIdProxy;
import app.deviceid.aidl.DeviceIdStub;
import app.deviceid.aidl.IDeviceIdInterface;
import app.idclient.DeviceIdClient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class DeviceIdConnection implements ServiceConnection {

    public final DeviceIdClient service;

    public DeviceIdConnection(DeviceIdClient service) {
        this.service = service;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IDeviceIdInterface obj;
        DeviceIdClient client = this.service;
        int i = DeviceIdStub.code;
        if (iBinder == null) {
            obj = null;
        } else {
            // An in-process binder that already implements the interface is used directly.
            // Otherwise, including when the lookup returns null, a DeviceIdProxy wraps the remote
            // binder; a null binder stores null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDeviceIdInterface)) {
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = iBinder;
                obj = proxy;
            } else {
                obj = (IDeviceIdInterface) queryLocalInterface;
            }
        }
        client.idService = obj;
        this.service.getClass();
        this.service.getClass();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        DeviceIdClient client = this.service;
        client.idService = null;
        client.getClass();
    }
}
