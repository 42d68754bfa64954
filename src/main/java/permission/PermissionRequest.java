package permission;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks the system for runtime permissions through utilcode's PermissionUtils; the answer goes to
 * the callback field, which the caller sets before request().
 */
public final class PermissionRequest {
    public PermissionCallback callback;
    private final String[] permissions;

    private PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequest permission(String... permissions) {
        return new PermissionRequest(permissions);
    }

    public void request() {
        // callback is read at this moment. Changing it after request() does not reach this
        // request.
        PermissionUtils.permission(permissions).callback(callback).request();
    }
}
