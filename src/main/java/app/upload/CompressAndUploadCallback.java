/*
 * Compresses a bitmap into the given stream in the background, then either hands the stream to the
 * client for upload under path or reports failure. doBackground must run before accept, because
 * accept uploads whatever bytes the stream holds. accept reads its result as the Boolean that
 * compress returned.
 */
package app.upload;

import android.graphics.Bitmap;

import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.ByteArrayOutputStream;

import stark.common.basic.utils.RxUtil;

/**
 * Compresses the bitmap to WEBP in the background, then asks the client for an accessor.
 */
public final class CompressAndUploadCallback implements RxUtil.Callback {

    public final UserOssClient client;

    public final Bitmap bitmap;
    
    /**
     * Shared between steps: compress writes into it and the upload later reads its bytes.
     */
    public final ByteArrayOutputStream stream;

    public final ObaCallback callback;
    
    public final String path;

    public CompressAndUploadCallback(
            UserOssClient client, Bitmap bitmap, ByteArrayOutputStream stream, 
            ObaCallback callback, String path) {
        this.client = client;
        this.bitmap = bitmap;
        this.stream = stream;
        this.callback = callback;
        this.path = path;
    }

    public final void doBackground(ObservableEmitter emitter) {
        // Quality 0 asks for the smallest output; the emitted value is compress's success flag.
        emitter.onNext(
                bitmap.compress(
                        Bitmap.CompressFormat.WEBP, 0, stream)
        );
    }

    public final void accept(Object resp) {
        Boolean succ = (Boolean) resp;
        // A null or false result counts as failure; if callback is null, that failure is not
        // reported.
        if (succ != null && succ) {
            // 上传
            client.getAccessor(new UploadRequest(callback, path, stream));
        } else {
            if (callback != null) {
                callback.onFail();
            }
        }
    }
}
