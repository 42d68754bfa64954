// Stand-in for the app's obfuscated utilcode type t (not served): a permission request waiting on
// its explanation, as utilcode's PermissionUtils.OnRationaleListener.ShouldRequest.
package com.blankj.utilcode.util;

public interface t {
    /** Goes on with the request (true) or drops it (false). */
    void again(boolean again);
}
