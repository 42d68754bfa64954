package app.idclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.deviceid.DeviceIdConnection;

/**
 * Binds to the vendor's device id service; DeviceIdConnection stores its interface in idService
 * once the system connects it.
 */
public final class DeviceIdClient {

    public static final String SERVICE_PACKAGE = "com.zui.deviceidservice";
    public static final String SERVICE_CLASS = "com.zui.deviceidservice.DeviceidService";

    /**
     * Volatile because the connection sets it on the main thread while other threads read it.
     */
    public volatile Object idService;

    /** Returns whether the system accepted the binding. */
    public boolean bind(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS));
        // Each call makes a new connection. true only means binding started; idService stays null
        // until the connection arrives.
        return context.bindService(intent, new DeviceIdConnection(this), Context.BIND_AUTO_CREATE);
    }
}
