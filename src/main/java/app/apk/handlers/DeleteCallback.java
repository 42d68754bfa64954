/*
 * Once the permission is granted, opens a DeleteDialog on LocalApkFileActivity whose listener is a
 * MultiTypeHandler of type 7. The handler is built on this callback, which carries the row
 * position.
 */
package app.apk.handlers;

import app.common.MultiTypeHandler;

import flc.ast.activity.LocalApkFileActivity;
import flc.ast.dialog.DeleteDialog;

import stark.common.basic.utils.StkPermissionHelper;

public final class DeleteCallback extends StkPermissionHelper.ACallback {
    public final LocalApkFileActivity activity;
    public final int position;

    public DeleteCallback(LocalApkFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onGranted() {
        LocalApkFileActivity activity = this.activity;

        final DeleteDialog dialog = new DeleteDialog(activity.mContext);
        dialog.setListener(new MultiTypeHandler(this, 7));
        dialog.show();
    }
}
