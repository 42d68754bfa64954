// Stand-in for the APK-extract library's own exported-apps screen; the app never shows it.
package com.stark.apkextract.lib.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.stark.apkextract.lib.model.AeExportInfo;

public class AeExportedFragment extends Fragment {

    /** An export row's click on the library's screen; that screen is not part of this app. */
    public static void onExportInfoClicked(AeExportInfo info, View v) {
    }
}
