/*
 * Routes a view click to a handler chosen by an integer tag fixed at construction, passing on the
 * stored target and the clicked view. Each case casts target without checking, so the creator must
 * pair each tag with a target of the matching type; a mismatch throws ClassCastException only when
 * the view is clicked. Most tags forward to a static onViewClicked-style method on the target's
 * class. Tags 0, 4 and 5 act inline, and tag 6 fires a pay event with the target as the Activity.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.internal.b;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CaptureFragment;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.ui.AeExportedFragment;
import com.stark.apkextract.lib.ui.AeSearchActivity;
import com.stark.more.about.DefAboutActivity;
import com.stark.usersysui.lib.login.PhoneLoginFragment1;
import com.stark.usersysui.lib.usercenter.UserCenterMoreDialog;

import flc.ast.fragment.MineFragment;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Forwards a view click to one of several handlers; the tag picks which one.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Never changes after construction, so a given listener always takes the same branch of
     * onClick.
     */
    public final int tag;
    public final Object target;

    /**
     * Takes the target before the tag; target is not checked here, so a wrong type only shows up
     * on the first click.
     */
    public DispatchClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (this.tag) {
            case 0:
                BaseLoadMoreModule module = (BaseLoadMoreModule) target;
                LoadMoreStatus status = module.getLoadMoreStatus();
                // Restarts loading when the status is Fail or Complete, or is End with end clicks
                // enabled; for example, a click while the status is End and end clicks are
                // disabled does nothing.
                if (status == LoadMoreStatus.Fail || status == LoadMoreStatus.Complete || (module.getEnableLoadMoreEndClick() && status == LoadMoreStatus.End)) module.loadMoreToLoading();
                break;
            case 1:
                PhoneLoginFragment1.onViewClicked((PhoneLoginFragment1) target, v);
                break;
            case 2:
                UserCenterMoreDialog.onViewClicked((UserCenterMoreDialog) this.target, v);
                break;
            case 3:
                MineFragment.onViewClicked((MineFragment) this.target, v);
                break;
            // Reads the scanner's current torch state and enables the opposite, so each click
            // toggles the torch.
            case 4:
                ((CaptureActivity) this.target).getCameraScan().enableTorch(!((CaptureActivity) this.target).getCameraScan().isTorchEnabled());
                break;
            // Same toggle as tag 4, for a scanner held by a fragment.
            case 5:
                ((CaptureFragment) this.target).getCameraScan().enableTorch(!((CaptureFragment) this.target).getCameraScan().isTorchEnabled());
                break;
            case 6:
                // Here target must be an Activity; the second argument is built fresh on each
                // click.
                UserSysEventProxy.getInstance().payEvent(
                        (Activity) this.target, new b(9)
                );
                break;
            case 7:
                // Unlike the other cases, target here is an export-info model object rather than a
                // screen or dialog.
                AeExportedFragment.onExportInfoClicked((AeExportInfo) this.target, v);
                break;
            case 8:
                AeSearchActivity.onViewClicked((AeSearchActivity) this.target, v);
                break;
            case 9:
                DefAboutActivity.onViewClicked((DefAboutActivity) this.target, v);
                break;
            case 10:
                BaseNoModelWebViewActivity.onViewClicked((BaseNoModelWebViewActivity) target, v);
                break;
            case 11:
                DefExitAppDialog.onViewClicked((DefExitAppDialog) this.target, v);
                break;
            case 12:
                StkMinorProtector.onViewClicked((StkMinorProtector) this.target, v);
                break;
            // Any tag outside 0 to 12 lands here and casts target to a waiting permission request.
            default:
                StkPermissionHelper.onViewClicked((PermissionUtils.OnRationaleListener.ShouldRequest) this.target, v);
                break;
        }
    }
}
