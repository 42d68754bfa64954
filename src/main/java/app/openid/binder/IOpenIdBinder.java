package app.openid.binder;

import android.os.IInterface;

/**
 * The vendor id service's binder interface (com.heytap.openid.IOpenID).
 */
public interface IOpenIdBinder extends IInterface {
    /**
     * Same descriptor as IOpenId. The kind passed to OpenIdManager picks which family is used.
     */
    String DESCRIPTOR = "com.heytap.openid.IOpenID";
}
