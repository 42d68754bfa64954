/*
 * Computes an express ad's readiness as a Callable result for an executor; a missing ad and an
 * invalid ad both give the not-ready code.
 */
package ad.gdt.nativead;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class ExpressAdReadyCallable implements Callable {

    public final GdtExpressAd expressAd;

    public ExpressAdReadyCallable(GdtExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public Object call() {
        // 2: ready, 4: not ready
        LiteAbstractAD liteAd = expressAd.liteAd;
        return liteAd != null && liteAd.isValid() ? 2 : 4;
    }
}
