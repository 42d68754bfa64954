package gdtmedia;

import com.qq.e.comm.util.AdError;

/**
 * A video error as the host reads it: code and message.
 */
public final class VideoErrorInfo {
    public final int code;
    public final String message;

    public VideoErrorInfo(AdError adError) {
        // A null error still gives an info object, with code -1 and a null message.
        this.code = adError != null ? adError.getErrorCode() : -1;
        this.message = adError != null ? adError.getErrorMsg() : null;
    }
}
