/*
 * Carries four untyped fields whose meaning depends on which interface is called. As a confirm
 * listener it shows an ad, with the fields holding the ad helper, the activity, the page config
 * and a stat callback. As a user-info result callback it finishes a head-URL upload. On failure it
 * deletes the new object and reports failure; on success it deletes the old object and passes the
 * new key on.
 */
package app.upload;

import ad.AdHelper;

import android.app.Activity;
import android.text.TextUtils;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCallback;

import stark.common.basic.event.IEventStat;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.core.appconfig.AppConfigManager$PageFFTConfig;

/**
 * Either shows an ad on confirm, or handles the result of a user info update.
 */
public final class UploadResultCallback implements INewReqRetCallback, OnConfirmListener {

    public final Object owner;

    /**
     * In the result path this is the uploaded object key, which is deleted if the update fails.
     */
    public final Object objectKey;
    
    public final Object oldUrl;

    public final Object callback;

    public UploadResultCallback(Object owner, Object objectKey, Object oldUrl, Object callback) {
        this.owner = owner;
        this.objectKey = objectKey;
        this.oldUrl = oldUrl;
        this.callback = callback;
    }

    public void onConfirm() {
        AdHelper owner = (AdHelper) this.owner;
        AppConfigManager$PageFFTConfig config = (AppConfigManager$PageFFTConfig) this.oldUrl;
        // The ad type is read before showAd, and resetState runs only after showAd returns.
        int pageType = config.getADType();
        owner.showAd((Activity) this.objectKey, pageType, (IEventStat.IStatEventCallback) this.callback);
        config.resetState();
    }

    public void onResult(int code, String message, Object resp) {
        Boolean succ = (Boolean) resp;

        UrlUpdateCallback ossClient = (UrlUpdateCallback) this.owner;
        String url = (String) this.objectKey;
        // Null counts as failure: the just-uploaded object is deleted, then failure reaches the
        // outer callback through the owner's onFail.
        if (succ == null || !succ) {
            UserOssClient.getObaProxy(ossClient.client).delete(url, null);
            ossClient.onFail();
        } else {
            String oldUrl = (String) this.oldUrl;
            // A null or empty old URL means there is no previous object to delete; otherwise its
            // key is parsed from the URL first.
            if (!TextUtils.isEmpty(oldUrl)) {
                UserOssClient.getObaProxy(ossClient.client).delete(
                        UserOssClient.getObaProxy(ossClient.client).getObjKeyFromUrl(oldUrl), null);
            }
            ObaCallback callback = (ObaCallback) this.callback;
            if (callback != null) {
                // Success reports the object key, not the full URL built from it.
                callback.onSuccess(url);
            }
        }
    }
}
