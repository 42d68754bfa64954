// Stand-in for the XPopup library's input-confirm popup (not served): only the member the
// dispatchers name.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

/**
 * A confirm popup with one input field.
 */
public class InputConfirmPopupView {

    public final EditText input;

    public InputConfirmPopupView(Context context) {
        input = new EditText(context);
    }

    /** The step run once the popup shows: the input takes the focus. */
    public static void a(InputConfirmPopupView view) {
        view.input.requestFocus();
    }
}
