// Stand-in for the stark account UI library's phone sign-in screen base (the library is not
// served): the sign-in answer goes to the project's MultiTypeHandler (type 11).
package com.stark.usersysui.lib.base;

import android.widget.Button;

import app.common.MultiTypeHandler;
import com.blankj.utilcode.util.ToastUtils;

import com.stark.usersys.lib.user.UserManager;

public abstract class BasePhoneLoginFragment extends BaseUserSysFragment {

    /** Disabled while signing in and once signed in. */
    public Button loginButton;

    protected void sendCode(String phone) {
        UserManager.getInstance().sendCode(phone, (code, msg, sent) -> ToastUtils.showShort(msg));
    }

    protected void login(String phone, String code) {
        loginButton.setEnabled(false);
        showDialog("Signing in…");
        UserManager.getInstance().loginByPhone(phone, code, new MultiTypeHandler(this, 11));
    }

    public static void updateLoginState(BasePhoneLoginFragment fragment, boolean loggedIn) {
        fragment.loginButton.setEnabled(!loggedIn);
    }
}
