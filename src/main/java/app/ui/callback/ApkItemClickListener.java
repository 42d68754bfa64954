/*
 * Click handler whose kind picks the action and the type holder is cast to: ApkFragment for kinds
 * 0 and 1, PagerTabAdapter otherwise. Kinds 0 and 1 first dismiss the fragment's circle popup,
 * then either open a confirm dialog or start installing the exported file at position; any other
 * kind switches the pager page.
 */
package app.ui.callback;

import adapter.PagerTabAdapter;
import com.blankj.utilcode.util.IntentUtils;

import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import flc.ast.R;
import flc.ast.fragment.ApkFragment;

import stark.common.basic.utils.DialogUtil;

import util.ConfirmListener;

public final class ApkItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final int position;

    public ApkItemClickListener(int position, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ApkFragment apkFragment = (ApkFragment) this.holder;
                // The popup is closed before the dialog opens; a null popup is skipped.
                PopupWindow popupWindow = ApkFragment.getCirclePop(apkFragment).popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                DialogUtil.asConfirm(apkFragment.mContext, apkFragment.getString(R.string.apk_dialog_show), apkFragment.getString(R.string.dialog_view_details), new ConfirmListener(this, 6)).show();
                return;
            case 1:
                ApkFragment apkFragment2 = (ApkFragment) this.holder;
                PopupWindow popupWindow2 = ApkFragment.getCirclePop(apkFragment2).popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                // position indexes the exported-app adapter's items to find the file path.
                apkFragment2.startActivity(IntentUtils.getInstallAppIntent(ApkFragment.getExportedAppAdapter(apkFragment2).getItem(this.position).exportFilePath));
                return;
            default:
                ViewPager viewPager = ((PagerTabAdapter) this.holder).viewPager;
                if (viewPager != null) {
                    // false switches the page without a smooth-scroll animation.
                    viewPager.setCurrentItem(this.position, false);
                }
                return;
        }
    }
}
