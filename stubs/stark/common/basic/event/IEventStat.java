// Stand-in for the stark framework's event/ad statistics interface (the framework and the ad
// SDKs are not served).
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public interface IEventStat {

    /** Told when the stat/ad step before an action is over and the action may go on. */
    interface IStatEventCallback {
        void onStatOKCb();
    }

    /** Puts the page's first event view (an ad banner) into the container. */
    void statEvent1(Activity activity, ViewGroup container);

    /** Puts the page's fifth event view (an ad banner) into the container. */
    void statEvent5(Activity activity, ViewGroup container);
}
