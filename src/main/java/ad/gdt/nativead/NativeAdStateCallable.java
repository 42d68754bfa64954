/*
 * Lets a wrapper's app status be read through an executor and a Future, returning mapAppStatus()
 * unchanged.
 */
package ad.gdt.nativead;

import java.util.concurrent.Callable;

public final class NativeAdStateCallable implements Callable {

    public final GdtNativeAdWrapper adData;

    public NativeAdStateCallable(GdtNativeAdWrapper adData) {
        this.adData = adData;
    }

    @Override
    public Object call() {
        return adData.mapAppStatus();
    }
}
