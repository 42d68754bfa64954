/*
 * Permission callback that opens ContactActivity from HomeFragment.
 */
package app.ui.callback;

import flc.ast.activity.ContactActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class OpenContactCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public OpenContactCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        // Only onGranted is overridden; other outcomes keep ACallback's behaviour.
        this.fragment.startActivity(ContactActivity.class);
    }
}
