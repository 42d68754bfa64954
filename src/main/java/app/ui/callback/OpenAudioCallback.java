/*
 * Permission callback that opens AudioActivity from HomeFragment.
 */
package app.ui.callback;

import flc.ast.activity.AudioActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class OpenAudioCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public OpenAudioCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        // Only onGranted is overridden; other outcomes keep ACallback's behaviour.
        this.fragment.startActivity(AudioActivity.class);
    }
}
