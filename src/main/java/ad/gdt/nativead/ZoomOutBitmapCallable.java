/*
 * Calls getZoomOutBitmap on the holder's splash ad when there is one and discards the bitmap. The
 * Callable always returns null, so its Future only signals that the call has finished.
 */
package ad.gdt.nativead;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class ZoomOutBitmapCallable implements Callable {
    public final AbstractAdHolder holder;

    public ZoomOutBitmapCallable(AbstractAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        SplashAD splashAD = holder.ad;
        if (splashAD != null) {
            splashAD.getZoomOutBitmap();
        }
        return null;
    }
}
