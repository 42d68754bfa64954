// Stand-in for the stark framework's StatusBarUtils (the framework is not served): status-bar
// looks, done with utilcode's BarUtils.
package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {
    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    /** Settings for the activity's status bar, applied by init(). */
    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /** Lets the content draw under a transparent status bar. */
    public void init() {
        BarUtils.transparentStatusBar(activity);
    }

    /** Dark (true) or light status-bar icons and text. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }

    /** Makes the status bar transparent over the content. */
    public static void setStatusBarTranslate(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
