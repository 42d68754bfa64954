/*
 * Click handler that starts an APK export on CollectApkFileActivity for the path it was built
 * with.
 */
package app.apk.handlers;

import android.view.View;

import flc.ast.activity.CollectApkFileActivity;

public final class CollectApkClickListener implements View.OnClickListener {
    public final int type;
    public final CollectApkFileActivity activity;
    public final String value;

    public CollectApkClickListener(CollectApkFileActivity activity, String value, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        CollectApkFileActivity activity = this.activity;
        String path = this.value;
        // Type 0 uses startExportFromFirstLambda and every other value uses
        // startExportFromSecondLambda; both receive the clicked view.
        switch (type) {
            case 0:
                CollectApkFileActivity.startExportFromFirstLambda(activity, path, v);
                return;
            default:
                CollectApkFileActivity.startExportFromSecondLambda(activity, path, v);
                return;
        }
    }
}
