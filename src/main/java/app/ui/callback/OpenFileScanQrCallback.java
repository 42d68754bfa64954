/*
 * Permission callback that opens FileScanQrActivity from HomeFragment.
 */
package app.ui.callback;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class OpenFileScanQrCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public OpenFileScanQrCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        // Only onGranted is overridden; other outcomes keep ACallback's behaviour.
        this.fragment.startActivity(FileScanQrActivity.class);
    }
}
