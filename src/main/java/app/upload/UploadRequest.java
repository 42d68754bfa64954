package app.upload;

import app.common.MultiTypeHandler;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.oss.ObaProxy;

import java.io.ByteArrayOutputStream;

/**
 * Accessor callback holding the upload callback, the path and the compressed image data.
 */
public final class UploadRequest implements AccessorCallback {
    
    /**
     * May be null; receivers check it before calling it.
     */
    public final ObaCallback callback;
    
    public final String path;

    /**
     * Holds the WEBP bytes written by CompressAndUploadCallback, so it is read only after
     * compression succeeds.
     */
    public final ByteArrayOutputStream stream;

    public UploadRequest(ObaCallback callback, String path, ByteArrayOutputStream stream) {
        this.callback = callback;
        this.path = path;
        this.stream = stream;
    }

    /**
     * Puts the bytes under path; the OSS answer reaches the callback through MultiTypeHandler.
     */
    @Override
    public void onAccessor(ObaProxy oss) {
        oss.asyncPutObject(new PutObjectRequest(oss.getBucketName(), path, stream.toByteArray()),
                new MultiTypeHandler(callback, 9));
    }
}
