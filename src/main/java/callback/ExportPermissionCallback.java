package callback;

import flc.ast.activity.CollectApkFileActivity;

import java.util.List;

/**
 * Goes on with the export of packageName on the collection screen once storage access is granted.
 */
public final class ExportPermissionCallback implements permission.PermissionCallback {
    public final CollectApkFileActivity activity;
    public final String packageName;

    public ExportPermissionCallback(CollectApkFileActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void callback(boolean allGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
        // Only a full grant goes on. A partial grant or a denial does nothing, so the export stops
        // without a message.
        if (allGranted) {
            // The activity and package captured at construction are passed on unchanged.
            CollectApkFileActivity.accessExportAfterGetPermission(activity, packageName);
        }
    }
}
