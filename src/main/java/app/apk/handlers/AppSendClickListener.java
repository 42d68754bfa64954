/*
 * Starts sending the APKs selected in AppActivity through the pay flow with a free-use allowance,
 * once the selection is found to be non-empty.
 */
package app.apk.handlers;

import android.view.View;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;


import flc.ast.R;
import flc.ast.activity.AppActivity;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class AppSendClickListener implements View.OnClickListener {
    public final AppActivity activity;

    public AppSendClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppActivity activity = this.activity;

        // When the CollectionUtils.isEmpty check on the selection holds, only a message is shown and nothing reaches
        // the pay flow.
        if (CollectionUtils.isEmpty(AppActivity.getSelApkBeans(activity))) {
            ToastUtils.showShort(activity.getString(R.string.select_empty_hint));
            return;
        }

        // The callback keeps this listener so it can reach the activity, both for the allowance
        // check and for the send.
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
