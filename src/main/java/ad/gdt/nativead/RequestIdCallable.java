package ad.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * A GdtNativeAd's request id read on the executor's thread.
 */
public final class RequestIdCallable implements Callable<String> {
    public final GdtNativeAd ad;

    public RequestIdCallable(GdtNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public String call() {
        // The future yields whatever getRequestId returns, null included.
        return ad.getRequestId();
    }
}
