// Stand-in for the APK-extract library's own search screen; the app never starts it.
package com.stark.apkextract.lib.ui;

import android.app.Activity;
import android.view.View;

public class AeSearchActivity extends Activity {

    /** A click on the library's search screen; that screen is not part of this app. */
    public static void onViewClicked(AeSearchActivity activity, View v) {
    }

    /** A task the library's search screen posts for later; that screen is not part of this app. */
    public static void onDeferredRun(AeSearchActivity activity) {
    }
}
