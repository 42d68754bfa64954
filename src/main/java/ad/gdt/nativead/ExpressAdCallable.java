/*
 * Wraps an express ad's request-id lookup as a Callable, so it can be submitted and read through a
 * Future.
 */
package ad.gdt.nativead;

import java.util.concurrent.Callable;

public final class ExpressAdCallable implements Callable {
    public final GdtExpressAd expressAd;

    public ExpressAdCallable(GdtExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public Object call() {
        return this.expressAd.getRequestId();
    }
}
