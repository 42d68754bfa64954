// Stand-in for the stark framework's runtime-permission helper (the framework is not served):
// the answer is whatever the host has granted to the app; there is no prompt to show.
package stark.common.basic.utils;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    private final String[] permissions;
    private String permissionDesc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    /** Told the outcome of a request. */
    public abstract static class ACallback {
        /** All permissions are granted. */
        public void onGranted() {
        }

        /** At least one permission is not granted. */
        public void onDenied() {
        }
    }

    /** Starts a request for the permissions. */
    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** Why the permissions are needed (the text a permission prompt would show). */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.permissionDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks the host: onGranted when every permission is granted, otherwise onDenied. */
    public void request() {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** A button of the permission explanation: it continues the waiting request. */
    public static void onViewClicked(PermissionUtils.OnRationaleListener.ShouldRequest request, View v) {
        request.again(true);
    }
}
