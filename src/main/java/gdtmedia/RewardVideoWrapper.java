package gdtmedia;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;

import java.util.function.Function;

/**
 * A reward video handed to the host: the host's function for its events.
 */
public final class RewardVideoWrapper {
    public Function callback;

    public void notifyClicked() {
        // Sends the same click event as the full-screen video. A null callback skips it.
        NativeVideoItem.notify(callback, MediationNativeAd.EVENT_CLICK);
    }
}
