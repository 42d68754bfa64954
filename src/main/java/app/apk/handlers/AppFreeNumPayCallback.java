/*
 * Counts sends of selected APKs against a free allowance, using a running total kept in shared
 * preferences under key_send_apk_total_num. It reaches the selection through the
 * AppSendClickListener that created it.
 */
package app.apk.handlers;

import android.content.SharedPreferences;

import app.common.PrefsStore;

import flc.ast.activity.AppActivity;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class AppFreeNumPayCallback implements IUserSysEvent.IPayEventFreeNumCallback {
    public final AppSendClickListener owner;

    public AppFreeNumPayCallback(AppSendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean hasRemainFreeNum(int freeNum) {
        int myTotalTransfer = PrefsStore.instance.prefs.getInt("key_send_apk_total_num", 0);
        int selectionSize = AppActivity.getSelApkBeans(owner.activity).size();
        int projectedTotalTransfer = myTotalTransfer + selectionSize;
        // The send is allowed when the stored total plus the current selection stays within
        // freeNum. With 2 stored, 1 selected and freeNum 3, 3 <= 3 gives true.
        return projectedTotalTransfer <= freeNum;
    }

    @Override
    public final void onPayOk(boolean remaining_free_num_not_0) {
        AppActivity parent = owner.activity;
        // The transfer is started first. The stored total then grows by the selection size, read
        // after the start, and is saved with apply.
        AppActivity.triggerSendTransfer(parent);

        int myTotalTransfer = PrefsStore.instance.prefs.getInt("key_send_apk_total_num", 0);
        int selectionSize = AppActivity.getSelApkBeans(parent).size();
        int projectedTotalTransfer = myTotalTransfer + selectionSize;

        SharedPreferences.Editor editor = PrefsStore.instance.prefs.edit();
        editor.putInt("key_send_apk_total_num", projectedTotalTransfer);
        editor.apply();
    }
}
