// Stand-in for the stark account library's OSS client (the library is not served; OSS itself is
// the ObaProxy stand-in): it starts the project's avatar upload chain (app.upload) and hands the
// bucket to its accessor callback.
package com.stark.usersys.lib;

import android.graphics.Bitmap;

import app.upload.AccessorCallback;
import app.upload.CompressAndUploadCallback;
import app.upload.UrlUpdateCallback;

import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.oss.ObaProxy;
import com.stark.usersys.lib.user.UserManager;

import java.io.ByteArrayOutputStream;

import stark.common.basic.utils.RxUtil;

public class UserOssClient {

    private final ObaProxy obaProxy;
    private final UserManager userManager;

    public UserOssClient(ObaProxy obaProxy, UserManager userManager) {
        this.obaProxy = obaProxy;
        this.userManager = userManager;
    }

    public static ObaProxy getObaProxy(UserOssClient client) {
        return client.obaProxy;
    }

    public static UserManager getUserManager(UserOssClient client) {
        return client.userManager;
    }

    /**
     * Compresses the avatar, uploads it under objKey and saves its URL in the signed-in user's
     * profile; the callback (may be null) hears the result.
     */
    public void uploadAvatar(Bitmap bitmap, String objKey, ObaCallback callback) {
        RxUtil.create(new CompressAndUploadCallback(this, bitmap, new ByteArrayOutputStream(),
                new UrlUpdateCallback(this, callback), objKey));
    }

    /** Hands the bucket to the callback once uploads may start. */
    public void getAccessor(AccessorCallback callback) {
        callback.onAccessor(obaProxy);
    }
}
