package ad.gdt.nativead;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * One loaded express ad: its view and the price it was won at.
 */
public final class ExpressAdHolder {
    public final NativeExpressADView expressView;
    /**
     * The constructor leaves it at 0 until a caller stores the winning price.
     */
    public double cpm;

    public ExpressAdHolder(NativeExpressADView expressView) {
        this.expressView = expressView;
    }

    public double getCpm() {
        return cpm;
    }

    /** What the host shows: the express view. */
    public Object buildResult() {
        return expressView;
    }
}
