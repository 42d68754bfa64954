package ad.gdt.nativead;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;

/**
 * A splash ad of one slot, with whether its failure was already reported to the host.
 */
public class AbstractAdHolder {
    public SplashAD ad;
    public final FailNotifier failNotifier = new FailNotifier();

    /** Remembers that the failure was reported, so it is reported once. */
    public static final class FailNotifier {
        /**
         * Nothing in this class clears it, so once set it stays true for the holder's life.
         */
        private boolean notified;

        public boolean hasNotifyFail() {
            return notified;
        }

        public void notifyFail() {
            notified = true;
        }
    }

    /**
     * The load put off until the SDK was ready: loads the ad unless a failure was reported,
     * or when forced.
     */
    public void handleDeferredCall(Context context, int mode, boolean force) {
        // A null ad never loads. After a reported failure the load is skipped, and only force
        // overrides that.
        if (ad != null && (force || !failNotifier.hasNotifyFail())) {
            ad.loadAD();
        }
    }
}
