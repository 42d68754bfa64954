/*
 * Loads the names of installed non-system packages in the background and shows them in
 * AppActivity's list. doBackground emits the name list, and accept then receives it. accept closes
 * the loading dialog and either fills the adapter with one ApkBean per name or shows the empty
 * image.
 */
package app.apk.handlers;

import android.view.View;
import com.blankj.utilcode.util.CollectionUtils;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.AppActivity;
import flc.ast.bean.ApkBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AppPackageLoadCallback implements RxUtil.Callback {
    public final AppActivity activity;
    public AppPackageLoadCallback(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object _packages) {
        List<String> packages = (List<String>) _packages;
        AppActivity activity = this.activity;

        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(packages)) {
            activity.mDataBinding.rvApp.setVisibility(View.VISIBLE);
            activity.mDataBinding.ivAppEmpty.setVisibility(View.GONE);

            // Each bean is given only the package name; its other fields keep ApkBean's defaults.
            List<ApkBean> mData = new ArrayList<>();
            for (String packageName : packages) {
                ApkBean bean = new ApkBean();
                bean.pkgName = packageName;
                mData.add(bean);
            }

            // selectedPosition is the final row, so 3 packages give 2. This branch never sees an empty
            // list, so it is at least 0.
            AppActivity.getApkAdapter(activity).selectedPosition = mData.size() - 1;
            AppActivity.getApkAdapter(activity).setList(mData);
        } else {
            // A null or empty result hides the list and shows the empty image, leaving the
            // adapter's earlier rows in place.
            activity.mDataBinding.rvApp.setVisibility(View.GONE);
            activity.mDataBinding.ivAppEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
