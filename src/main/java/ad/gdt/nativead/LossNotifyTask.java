package ad.gdt.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Sends a bidding loss notice for a native ad: kind 1 for a GdtNativeAd, 2 for a
 * GdtNativeAdWrapper. The winning price is reported as 0.
 */
public final class LossNotifyTask implements Runnable {
    public final int reason;
    public final int kind;
    public final Object ad;

    public LossNotifyTask(int reason, int kind, Object ad) {
        this.reason = reason;
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public void run() {
        // Any kind other than 1 is cast to a wrapper, so a mismatched kind throws
        // ClassCastException.
        NativeUnifiedADData data = kind == 1 ? ((GdtNativeAd) ad).nativeAd : ((GdtNativeAdWrapper) ad).nativeAdData;
        if (data != null) {
            // An ad without SDK data sends no notice.
            data.sendLossNotification(0, reason, null);
        }
    }
}
