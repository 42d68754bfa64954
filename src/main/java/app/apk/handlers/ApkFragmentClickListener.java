/*
 * Routes one click to one of several actions chosen by the type given at construction, casting
 * target to the class that action expects. Types 0 and 1 go back from the QR scan and QR show
 * screens, and type 2 runs a tab counter on ApkFragment. Type 3 acts on the back and refresh
 * buttons of an e target. Types 4 and 5, and every other value, ask the PictureSelectActivity
 * hosting a picker fragment to refresh its positions. A type paired with a target of another class
 * throws ClassCastException at the cast.
 */
package app.apk.handlers;

import android.view.View;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import flc.ast.R;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.activity.LocalApkFileActivity;
import flc.ast.fragment.ApkFragment;

import tasks.ViewDelayedRunnable;

import com.alipay.sdk.m.c0.d;
import com.alipay.sdk.m.c0.e;

public final class ApkFragmentClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value outside 0 to 5 falls through to the video-fragment
     * branch.
     */
    public final int type;
    public final Object target;

    public ApkFragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FileScanQrActivity activity = (FileScanQrActivity) target;
                activity.onBackPressed();
                return;

            case 1:
                FileSendShowQrActivity _activity2 =
                        (FileSendShowQrActivity) target;
                // The flag is cleared before onBackPressed, so it already reads false while the
                // screen closes.
                FileSendShowQrActivity.setHasGoFileSend(_activity2, false);
                _activity2.onBackPressed();
                return;

            case 2:
                ApkFragment _fragment = (ApkFragment) target;

                // Each click adds one to oneCount and resets twoCount. Starting from 0, the first
                // click gives 1 and takes the scroll branch. The second click gives 2, which is
                // set back to 1 and opens LocalApkFileActivity. After that, every click goes from
                // 1 to 2 and opens it again, unless other code changes oneCount.
                ApkFragment.setOneCount(
                        _fragment,
                        ApkFragment.getOneCount(_fragment) + 1
                );
                ApkFragment.resetTwoCount(_fragment);

                if (ApkFragment.getOneCount(_fragment) == 2) {
                    ApkFragment.setOneCount(_fragment, 1);
                    _fragment.startActivity(LocalApkFileActivity.class);
                } else {
                    // Below 2, the tab view scrolls back to its start and the two tab icons are
                    // set to the up and down drawables.
                    _fragment.mDataBinding.svApkTab.smoothScrollTo(0, 0);
                    _fragment.mDataBinding
                            .ivInstalledTab
                            .setImageResource(R.drawable.ic_icon_black_file_up);
                    _fragment.mDataBinding
                            .ivCollectTab
                            .setImageResource(R.drawable.ic_icon_black_file_down);
                }
                return;

            case 3:
                e _dialog0 = (e) target;
                e.h _session = _dialog0.i;

                // Nothing happens unless field i of the target is non-null.
                if (_session != null) {
                    // The view is disabled and a ViewDelayedRunnable is posted on e.m with a 256
                    // ms delay, before the button checks below.
                    v.setEnabled(false);
                    e.m.postDelayed(
                            new ViewDelayedRunnable(v, 22),
                            256L
                    );

                    e _dialog1 =
                            (e) target;

                    // Only the back and refresh buttons trigger an action; any other view gets
                    // only the disable and post above. Both actions run while holding the lock of
                    // i cast to d.
                    if (v == _dialog1.getBackButton()) {
                        d _sessionImpl = (d) _session;
                        synchronized (_sessionImpl) {
                            _sessionImpl.e();
                        }
                    } else if (v == _dialog1.getRefreshButton()) {
                        synchronized ((d) _session) {
                            _dialog1.getWebView().reload();
                            _dialog1.getRefreshButton().setVisibility(View.INVISIBLE);
                        }
                    }
                }
                return;

            case 4:
                SelectAllFragment _fragment0 = (SelectAllFragment) target;
                ((PictureSelectActivity) _fragment0.getActivity()).refreshAllPosition();
                return;

            case 5:
                SelectPhotoFragment _fragment1 =
                        (SelectPhotoFragment) target;
                ((PictureSelectActivity) _fragment1.getActivity()).refreshAllPosition();
                return;

            // Any type other than 0 to 5 reaches here, so the target must be a
            // SelectVideoFragment.
            default:
                SelectVideoFragment _fragment2 =
                        (SelectVideoFragment) target;
                ((PictureSelectActivity) _fragment2.getActivity()).refreshAllPosition();
                return;
        }
    }
}
