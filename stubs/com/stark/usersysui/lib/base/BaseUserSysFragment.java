// Stand-in base of the stark account UI library's screens (the library is not served): a fragment
// with the loading dialog shown while the account service answers, and the plain views the
// stand-in screens are built from (they have no layouts).
package com.stark.usersysui.lib.base;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public abstract class BaseUserSysFragment extends Fragment {

    private ProgressDialog loadingDialog;

    public void showDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(requireContext());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissDialog(long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissDialog, delayMs);
    }

    protected LinearLayout newColumn() {
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    protected EditText addNumberEdit(LinearLayout column, String hint) {
        EditText edit = new EditText(requireContext());
        edit.setHint(hint);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        column.addView(edit);
        return edit;
    }

    protected Button addButton(LinearLayout column, String text) {
        Button button = new Button(requireContext());
        button.setText(text);
        column.addView(button);
        return button;
    }
}
