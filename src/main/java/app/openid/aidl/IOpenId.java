package app.openid.aidl;

import android.os.IInterface;

/**
 * The vendor id service's binder interface (com.heytap.openid.IOpenID).
 */
public interface IOpenId extends IInterface {
    /**
     * Must match the service's descriptor. IOpenIdBinder declares the same string.
     */
    String DESCRIPTOR = "com.heytap.openid.IOpenID";
}
