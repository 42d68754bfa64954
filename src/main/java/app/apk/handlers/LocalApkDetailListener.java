/*
 * Handles the actions of a detail menu for one row of LocalApkFileActivity's package list. Detail
 * and delete act at once. Share and export first go through the pay flow with a
 * LocalApkPayCallback that does the work. Cancel does nothing.
 */
package app.apk.handlers;

import flc.ast.activity.LocalApkFileActivity;

import listeners.AppDetailListener;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class LocalApkDetailListener implements AppDetailListener {
    public final LocalApkFileActivity activity;
    public final int position;
    public LocalApkDetailListener(LocalApkFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDetail() {
        LocalApkFileActivity activity = this.activity;
        int position = this.position;

        // The package name is read from the adapter when this runs, not when the listener was
        // built.
        String packageName = LocalApkFileActivity.getApkAdapter(activity).getItem(position);
        LocalApkFileActivity.lookAppDetailFor(activity, packageName);
    }

    @Override
    public final void onShare() {
        // Type 0 in the callback selects sharing; the pay event uses the key share with count 1.
        LocalApkPayCallback callback = new LocalApkPayCallback(this, position, 0);
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(
                activity,
                "share",
                1,
                callback
        );
    }

    @Override
    public final void onDelete() {
        LocalApkFileActivity activity = this.activity;
        int position = this.position;
        LocalApkFileActivity.showDeleteDialogFor(activity, position);
    }

    @Override
    public final void onExport() {
        // Type 1 selects export, under the output event key with count 1.
        LocalApkPayCallback callback = new LocalApkPayCallback(this, position, 1);
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(
                activity,
                "output",
                1,
                callback
        );
    }
}
