// Stand-in for the stark account UI library's phone-change screen (the library is not served):
// the answer goes to the project's MultiTypeHandler (type 10) through an AdDeviceHelper holding
// this screen.
package com.stark.usersysui.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.common.MultiTypeHandler;
import app.device.AdDeviceHelper;
import com.blankj.utilcode.util.ToastUtils;

import com.stark.usersys.lib.user.UserManager;

public class BaseModifyPhoneFragment extends BaseUserSysFragment {

    public EditText phoneEdit;
    public EditText codeEdit;
    public Button codeButton;
    public Button confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = newColumn();
        phoneEdit = addNumberEdit(column, "New phone number");
        codeEdit = addNumberEdit(column, "Verification code");
        codeButton = addButton(column, "Get code");
        confirmButton = addButton(column, "Change phone");
        codeButton.setOnClickListener(v -> UserManager.getInstance().sendCode(
                phoneEdit.getText().toString(), (code, msg, sent) -> ToastUtils.showShort(msg)));
        confirmButton.setOnClickListener(v -> {
            showDialog("Saving…");
            UserManager.getInstance().modifyPhone(phoneEdit.getText().toString(),
                    codeEdit.getText().toString(), new MultiTypeHandler(new AdDeviceHelper(this, 10), 10));
        });
        return column;
    }
}
