/*
 * Once the permission request is granted, opens a DeleteDialog on CollectApkFileActivity whose
 * listener is a MultiTypeHandler of type 6 built on this callback.
 */
package app.apk.handlers;

import app.common.MultiTypeHandler;

import flc.ast.activity.CollectApkFileActivity;
import flc.ast.dialog.DeleteDialog;

import stark.common.basic.utils.StkPermissionHelper;

public final class CollectDeletePermissionCallback extends StkPermissionHelper.ACallback {
    public final CollectApkFileActivity activity;
    public final int requestCode;

    public CollectDeletePermissionCallback(CollectApkFileActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onGranted() {
        CollectApkFileActivity activity = this.activity;
        final DeleteDialog dialog = new DeleteDialog(activity.mContext);
        // The handler receives this callback, whose public activity and requestCode fields stay
        // readable from it.
        dialog.setListener(new MultiTypeHandler(this, 6));
        dialog.show();
    }
}
