package permission;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * The answer to a PermissionRequest: utilcode's single permission callback,
 * callback(allGranted, granted, deniedForever, denied).
 */
public interface PermissionCallback extends PermissionUtils.SingleCallback {
}
