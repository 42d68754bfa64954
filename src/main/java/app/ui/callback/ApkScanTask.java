/*
 * Fetches the names of non-system installed packages in the background and shows their count on
 * ApkFragment's app label. doBackground hands the list to onNext, and accept expects a List and
 * builds the label from its size.
 */
package app.ui.callback;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.R;
import flc.ast.fragment.ApkFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.CollectionUtils;

public final class ApkScanTask implements RxUtil.Callback {
    public final ApkFragment fragment;

    public ApkScanTask(ApkFragment apkFragment) {
        this.fragment = apkFragment;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        ApkFragment apkFragment = this.fragment;
        apkFragment.dismissDialog();
        // Shows size plus a suffix string, or the none string when CollectionUtils.isEmpty returns true. The dialog
        // is dismissed first in either case.
        if (!CollectionUtils.isEmpty(list)) {
            apkFragment.mDataBinding.tvAppCount.setText(list.size() + apkFragment.getString(R.string.app_bar_item));
            return;
        }
        apkFragment.mDataBinding.tvAppCount.setText(R.string.apk_none_install);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits a single value; accept casts whatever arrives to List.
        observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
