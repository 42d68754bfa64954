package app.upload;

import com.stark.usersys.lib.oss.ObaProxy;

/**
 * Called by UserOssClient.getAccessor with the bucket that uploads go to.
 */
public interface AccessorCallback {

    /**
     * oss is the proxy that uploads go through.
     */
    void onAccessor(ObaProxy oss);
}
