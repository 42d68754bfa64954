package qrcode;

import android.graphics.Bitmap;

import com.king.zxing.util.CodeUtils;

/**
 * Draws QR codes with zxing (through zxing-lite's CodeUtils).
 */
public final class QrCodeUtil {

    private QrCodeUtil() {
    }

    /** A QR code of content, size pixels wide and high. */
    public static Bitmap createQrCodeBitmap(int size, String content) {
        // The argument order flips here: CodeUtils takes the content first, then the size.
        return CodeUtils.createQRCode(content, size);
    }
}
