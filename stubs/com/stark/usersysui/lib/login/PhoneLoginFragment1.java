// Stand-in for the stark account UI library's phone sign-in screen (the library is not served):
// phone and code fields, whose buttons click through the project's DispatchClickListener (tag 1).
package com.stark.usersysui.lib.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.dispatch.DispatchClickListener;

import com.stark.usersysui.lib.base.BasePhoneLoginFragment;

public class PhoneLoginFragment1 extends BasePhoneLoginFragment {

    public EditText phoneEdit;
    public EditText codeEdit;
    public Button codeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = newColumn();
        phoneEdit = addNumberEdit(column, "Phone number");
        codeEdit = addNumberEdit(column, "Verification code");
        codeButton = addButton(column, "Get code");
        loginButton = addButton(column, "Sign in");
        codeButton.setOnClickListener(new DispatchClickListener(this, 1));
        loginButton.setOnClickListener(new DispatchClickListener(this, 1));
        return column;
    }

    public static void onViewClicked(PhoneLoginFragment1 fragment, View v) {
        String phone = fragment.phoneEdit.getText().toString();
        if (v == fragment.codeButton) {
            fragment.sendCode(phone);
        } else if (v == fragment.loginButton) {
            fragment.login(phone, fragment.codeEdit.getText().toString());
        }
    }
}
