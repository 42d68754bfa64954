// Stand-in for an R8-made lambda class that R8 placed in the camera library's package; the camera
// library has no such class. Kind 9 is the pay-event callback of DispatchClickListener tag 6.
package androidx.camera.core.internal;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class b implements IUserSysEvent.IPayEventCallback {

    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    /** What the lambda did once paid is not known; nothing follows. */
    @Override
    public void onPayOk(boolean free) {
    }
}
