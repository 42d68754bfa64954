package ad.gdt.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Runs one SDK call on a GdtNativeAd's ad, as NativeAdActionRunnable does for the wrapper copy:
 * 0 resume, 1 pause, 2 destroy, 3 pauseAppDownload, 4 resumeAppDownload, 5 win notice, other
 * dislike report.
 */
public final class NativeAdRunnable implements Runnable {
    public final GdtNativeAd ad;
    public final int action;

    public NativeAdRunnable(GdtNativeAd ad, int action) {
        this.ad = ad;
        this.action = action;
    }

    @Override
    public void run() {
        NativeUnifiedADData data = ad.nativeAd;
        // An ad without SDK data ignores every action, destroy included.
        if (data == null) {
            return;
        }
        switch (action) {
            case 0:
                data.resume();
                break;
            case 1:
                data.pauseVideo();
                break;
            case 2:
                data.destroy();
                break;
            case 3:
                data.pauseAppDownload();
                break;
            case 4:
                data.resumeAppDownload();
                break;
            case 5:
                // The price is truncated to int: a cpm of 12.9 sends 12.
                data.sendWinNotification((int) ad.getCpm());
                break;
            // Any code outside 0 to 5 sends a dislike report rather than failing.
            default:
                data.negativeFeedback();
                break;
        }
    }
}
