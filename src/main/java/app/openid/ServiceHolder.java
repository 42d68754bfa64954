/*
 * Holds one shared OpenIdManager, created with argument 1 at class load.
 */
package app.openid;

import app.identity.OpenIdManager;

public abstract class ServiceHolder {
    
    public final static OpenIdManager instance = new OpenIdManager(1);
}
