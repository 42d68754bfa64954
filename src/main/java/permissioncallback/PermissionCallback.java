package permissioncallback;

import flc.ast.activity.LocalApkFileActivity;

import java.util.List;

/**
 * Permission answers that continue a screen's work; type 3 (the only kind the app creates) goes on
 * with the export of packageName on the installed-apps screen once storage access is granted.
 */
public final class PermissionCallback implements permission.PermissionCallback {
    public final int type;
    public final Object target;
    public final String packageName;

    /**
     * For type 3, target must be a LocalApkFileActivity.
     */
    public PermissionCallback(int type, Object target, String packageName) {
        this.type = type;
        this.target = target;
        this.packageName = packageName;
    }

    @Override
    public void callback(boolean allGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
        // Any denial, even a partial one, means the export does not happen. Every other type does
        // nothing.
        if (type == 3 && allGranted) {
            LocalApkFileActivity.exportAfterGetPermissionFor((LocalApkFileActivity) target, packageName);
        }
    }
}
