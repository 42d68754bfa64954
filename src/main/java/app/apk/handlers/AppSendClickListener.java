package app.apk.handlers;

import android.view.View;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.j_2;

import flc.ast.activity.AppActivity;

import stark.common.basic.event.usersys.UserSysEventProxy;

/**
 * Send button handler that routes the current selection through the free-count pay gate before any
 * transfer.
 */
public final class AppSendClickListener implements View.OnClickListener {
    public final AppActivity activity;

    public AppSendClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppActivity activity = this.activity;

        // When the j_2.H check on the selection holds, only a message is shown and nothing reaches
        // the pay flow.
        if (j_2.H(AppActivity.getSelApkBeans(activity))) {
            W_2.b(activity.getString(2131886905));
            return;
        }

        // The callback reads the selection back through this listener's activity.
        final AppFreeNumPayCallback callback =
                new AppFreeNumPayCallback(this);
        UserSysEventProxy.getInstance().payEventWithFreeNum(
                activity,
                "",
                3,
                callback
        );
    }
}
