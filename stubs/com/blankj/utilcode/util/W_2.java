// Stand-in for the app's obfuscated (merged) utilcode helper W_2 (not served): ToastUtils'
// short toasts, shown as plain platform toasts on the app context.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class W_2 {

    private W_2() {
    }

    /** A short toast of a string resource. */
    public static void a(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    /** A short toast of a text. */
    public static void b(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
