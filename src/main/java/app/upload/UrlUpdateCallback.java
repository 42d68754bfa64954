/*
 * Wraps an upload callback. Once the object is stored, it writes the object's URL as the head URL
 * of a copy of the current user and submits a user info update. Failure and progress pass straight
 * through to the wrapped callback. The final outcome arrives in UploadResultCallback, which uses
 * this instance for its client and onFail.
 */
package app.upload;

import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.user.bean.User;

public final class UrlUpdateCallback extends ObaCallback {
    
    public final UserOssClient client;

    public final ObaCallback callback;

    public UrlUpdateCallback(UserOssClient client, ObaCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public final void onFail() {
        ObaCallback callback = this.callback;
        if (callback != null) {
            callback.onFail();
        }
    }

    public final void onProgress(int progress) {
        ObaCallback callback = this.callback;
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    public final void onSuccess(String objKey) {
        String newUrl = UserOssClient.getObaProxy(client).getUrl(objKey);
        // Edits the copy() result, not the user held by the manager, which only changes through
        // updateUserInfo.
        User user = UserOssClient.getUserManager(this.client).getUser()
                .copy();
        // 头像 URL
        String oldUrl = user.head_url;
        user.head_url = newUrl;
        // 更新新用户信息
        UserOssClient.getUserManager(client).updateUserInfo(
                null, user,
                new UploadResultCallback(this, objKey, oldUrl, this.callback));
    }
}
