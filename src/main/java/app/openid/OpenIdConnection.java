/*
 * Bridges a service binding to an OpenIdManager. On connect it wraps the binder, stores the result
 * in the manager's idService and then notifies the manager's lock, so a thread waiting there for
 * the binding can proceed. kind picks the wrapper: 0 yields an IOpenId or OpenIdProxy, any other
 * value an IOpenIdBinder or OpenIdBinderProxy, and both look up the same descriptor string. On
 * disconnect idService is reset to null without any notify.
 */
package app.openid;

import app.identity.OpenIdManager;
import app.openid.aidl.IOpenId;
import app.openid.aidl.OpenIdProxy;
import app.openid.aidl.OpenIdStub;
import app.openid.binder.IOpenIdBinder;
import app.openid.binder.OpenIdBinderProxy;
import app.openid.binder.OpenIdBinderStub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class OpenIdConnection implements ServiceConnection {
    
    /**
     * Must be an OpenIdManager, since every callback casts it.
     */
    public final Object owner;
    public final int kind;

    public OpenIdConnection(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch(kind){
            case 0:{
                OpenIdManager openID = (OpenIdManager) owner;
                Object asInterface = null;
                int i = OpenIdStub.code;
                if (iBinder != null) {
                    // A local object implementing IOpenId is used as is; anything else is reached
                    // through a proxy holding the binder. A null binder leaves idService null, but
                    // the lock is still notified.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof IOpenId)) {
                        asInterface = (IOpenId) queryLocalInterface;
                    } else {
                        OpenIdProxy proxy = new OpenIdProxy();
                        proxy.remote = iBinder;
                        asInterface = proxy;
                    }
                }
                // idService is written before the notify so the woken waiter reads the new value;
                // notify wakes at most one thread waiting on the lock.
                openID.idService = asInterface;
                synchronized (((OpenIdManager) owner).lock) {
                    ((OpenIdManager) owner).lock.notify();
                }
                break;}
            default:{
                OpenIdManager openID = (OpenIdManager) owner;
                Object asInterface = null;
                int i = OpenIdBinderStub.code;
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof IOpenIdBinder)) {
                        asInterface = (IOpenIdBinder) queryLocalInterface;
                    } else {
                        OpenIdBinderProxy proxy = new OpenIdBinderProxy();
                        proxy.remote = iBinder;
                        asInterface = proxy;
                    }
                }
                openID.idService = asInterface;
                synchronized (((OpenIdManager) owner).lock) {
                    ((OpenIdManager) owner).lock.notify();
                }
                break;}
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        switch(kind){
            case 0:{
                ((OpenIdManager)owner).idService = null;
                break;
            }
            default:{
                ((OpenIdManager)owner).idService = null;
                break;
            }
        }
    }
}
