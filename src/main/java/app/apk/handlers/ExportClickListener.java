/*
 * Click handler that starts an APK export on LocalApkFileActivity for the path given at
 * construction.
 */
package app.apk.handlers;

import android.view.View;

import flc.ast.activity.LocalApkFileActivity;

/**
 * Export button handler. Type 0 replaces an existing export, and any other value starts a new one.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final int type;
    public final LocalApkFileActivity activity;
    public final String path;

    public ExportClickListener(LocalApkFileActivity activity, String path, int type) {
        this.type = type;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        LocalApkFileActivity activity = this.activity;
        String path = this.path;
        // Type 0 calls startExportFromLeftBtn and every other value calls startExportFromRightBtn,
        // each with the clicked view.
        switch (type) {
            case 0:
                LocalApkFileActivity.startExportFromLeftBtn(activity, path, v);
                return;

            default:
                LocalApkFileActivity.startExportFromRightBtn(activity, path, v);
                return;
        }
    }
}
