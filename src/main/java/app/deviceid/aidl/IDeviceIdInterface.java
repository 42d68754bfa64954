package app.deviceid.aidl;

import android.os.IInterface;

/**
 * The vendor id service's binder interface (com.zui.deviceidservice.IDeviceidInterface).
 */
public interface IDeviceIdInterface extends IInterface {
    /**
     * Must match the service's descriptor exactly, or the descriptor checks on calls fail.
     */
    String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
}
