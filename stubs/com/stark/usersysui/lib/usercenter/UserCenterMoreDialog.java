// Stand-in for the stark account UI library's user-center "more" dialog (the library is not
// served): one sign-out item, clicked through the project's DispatchClickListener (tag 2).
package com.stark.usersysui.lib.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dispatch.DispatchClickListener;

import com.stark.usersys.lib.user.UserManager;

public class UserCenterMoreDialog extends Dialog {

    public final TextView logoutView;

    public UserCenterMoreDialog(Context context) {
        super(context);
        logoutView = new TextView(context);
        logoutView.setText("Sign out");
        logoutView.setOnClickListener(new DispatchClickListener(this, 2));
        setContentView(logoutView);
    }

    public static void onViewClicked(UserCenterMoreDialog dialog, View v) {
        if (v == dialog.logoutView) {
            UserManager.getInstance().logout();
        }
        dialog.dismiss();
    }
}
