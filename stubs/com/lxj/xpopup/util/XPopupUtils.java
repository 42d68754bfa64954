// Stand-in for the XPopup library's utilities (not served): only the member the dispatchers name.
package com.lxj.xpopup.util;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Runs an action the popup deferred. */
    public static void a(Runnable action) {
        action.run();
    }
}
