/*
 * Computes a wrapper's readiness as a Callable result for an executor; absent SDK data and invalid
 * SDK data both give the not-ready code.
 */
package ad.gdt.nativead;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class NativeAdReadyCallable implements Callable {

    public final GdtNativeAdWrapper adData;

    public NativeAdReadyCallable(GdtNativeAdWrapper adData) {
        this.adData = adData;
    }

    @Override
    public Object call() {
        // 2: ready, 4: not ready
        LADI nativeAdData = adData.nativeAdData;
        return nativeAdData != null && nativeAdData.isValid() ? 2 : 4;
    }
}
