/*
 * Permission callback that opens PictureActivity from HomeFragment.
 */
package app.ui.callback;

import flc.ast.activity.PictureActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class OpenPictureCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public OpenPictureCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        // Only onGranted is overridden; other outcomes keep ACallback's behaviour.
        this.fragment.startActivity(PictureActivity.class);
    }
}
