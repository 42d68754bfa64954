/*
 * Performs one operation on a GdtNativeAdWrapper's SDK data when run, chosen by an action code
 * fixed at construction, so the call can be posted to another thread. Every branch does nothing
 * when that data is null.
 */
package ad.gdt.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class NativeAdActionRunnable implements Runnable {

    /**
     * nativeAdData is read in run(), not at construction, so the runnable acts on whatever data
     * the wrapper holds at that moment.
     */
    public final GdtNativeAdWrapper adData;

//    0 : resume
//    1 :	pause
//    2 :	destroy
//    3 :	pauseAppDownload
//    4 :	resumeAppDownload
//    5 :	sendWinNotification
//    other :   dislike report
    public final int action;

    public NativeAdActionRunnable(GdtNativeAdWrapper adData, int action) {
        this.action = action;
        this.adData = adData;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                if (this.adData.nativeAdData != null) {
                    this.adData.nativeAdData.resume();
                }
                break;
            case 1:
                if (this.adData.nativeAdData != null) {
                    this.adData.nativeAdData.pauseVideo();
                }
                break;
            case 2:
                if (this.adData.nativeAdData != null) {
                    this.adData.nativeAdData.destroy();
                }
                break;
            case 3:
                if (this.adData.nativeAdData != null) {
                    this.adData.nativeAdData.pauseAppDownload();
                }
                break;
            case 4:
                if (this.adData.nativeAdData != null) {
                    this.adData.nativeAdData.resumeAppDownload();
                }
                break;
            case 5:
                // The cpm is truncated to an int.
                if (this.adData.nativeAdData != null) {
                    adData.nativeAdData.sendWinNotification((int)adData.getCpm());
                }
                break;
            default:
                NativeUnifiedADData nativeAdData = this.adData.nativeAdData;
                if (nativeAdData != null) {
                    nativeAdData.negativeFeedback();
                }
                break;
        }
    }
}
