package scan;

import android.os.Build;

/**
 * From Android 10 the system may refuse a scan request while its last results are still fresh;
 * those results are then read directly.
 */
public final class ScanSupport {

    private ScanSupport() {
    }

    public static boolean isSupported() {
        // Q is API level 29, which is Android 10.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
