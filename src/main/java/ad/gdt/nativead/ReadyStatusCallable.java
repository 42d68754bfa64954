package ad.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * A GdtNativeAd's ready status read on the executor's thread: 2 ready, 4 not ready.
 */
public final class ReadyStatusCallable implements Callable<Integer> {
    public final GdtNativeAd ad;

    public ReadyStatusCallable(GdtNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public Integer call() {
        // Missing SDK data reads as not ready (4) rather than throwing.
        return ad.nativeAd != null && ad.nativeAd.isValid() ? 2 : 4;
    }
}
