package app.upload;

import com.stark.usersys.lib.oss.ObaCallback;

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
}
