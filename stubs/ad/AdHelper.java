// Stand-in for the stark framework's ad helper (the framework and the ad SDKs are not served):
// there is no ad to show, so the stat callback goes on at once.
package ad;

import android.app.Activity;

import stark.common.basic.event.IEventStat;

public class AdHelper {

    /** Shows the ad of the given type, then lets the callback go on; the callback may be null. */
    public void showAd(Activity activity, int adType, IEventStat.IStatEventCallback callback) {
        if (callback != null) {
            callback.onStatOKCb();
        }
    }
}
