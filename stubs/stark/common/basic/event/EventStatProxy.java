// Stand-in for the stark framework's event/ad statistics proxy (the framework and the ad SDKs are
// not served): there is no ad host, so the event containers stay empty.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy implements IEventStat {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** No ad host: the container is left as it is. */
    @Override
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** No ad host: the container is left as it is. */
    @Override
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
