/*
 * Permission callback that opens VideoActivity from HomeFragment.
 */
package app.ui.callback;

import flc.ast.activity.VideoActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class OpenVideoCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public OpenVideoCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        // Only onGranted is overridden; other outcomes keep ACallback's behaviour.
        this.fragment.startActivity(VideoActivity.class);
    }
}
