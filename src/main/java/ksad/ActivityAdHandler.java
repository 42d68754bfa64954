package ksad;

import android.app.Activity;

/**
 * Something an ad does with an activity once it is running.
 */
public interface ActivityAdHandler {
    /**
     * The activity passed in is the running one the ad acts on.
     */
    void handle(Activity activity);
}
