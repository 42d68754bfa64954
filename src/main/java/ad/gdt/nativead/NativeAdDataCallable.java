/*
 * Lets a wrapper's request id be fetched through an executor and a Future.
 */
package ad.gdt.nativead;

import java.util.concurrent.Callable;

public final class NativeAdDataCallable implements Callable {

    public final GdtNativeAdWrapper adData;

    public NativeAdDataCallable(GdtNativeAdWrapper adData) {
        this.adData = adData;
    }

    @Override
    public Object call() {
        return this.adData.getRequestId();
    }
}
