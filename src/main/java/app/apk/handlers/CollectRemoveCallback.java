package app.apk.handlers;

import android.text.TextUtils;
import com.blankj.utilcode.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CollectApkFileActivity;
import flc.ast.bean.ApkBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Runs AppUtils.uninstallApp on the row's package name in the background, then may drop that row from the list.
 */
public final class CollectRemoveCallback implements RxUtil.Callback {
    public final CollectApkFileActivity activity;
    public final int position;
    public CollectRemoveCallback(CollectApkFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void accept(Object _isRemoved) {
        Boolean isRemoved = (Boolean) _isRemoved;
        CollectApkFileActivity activity = this.activity;

        BaseQuickAdapter adapter =
                CollectApkFileActivity.getApkAdapter(activity);
        int position = this.position;
        // The row is removed only when AppUtils.getAppPath gives an empty result for the package name. Otherwise
        // the list stays as it is.
        String packageDir = AppUtils.getAppPath(((ApkBean) adapter.getItem(position)).pkgName);

        if (TextUtils.isEmpty(packageDir)) {
            CollectApkFileActivity.getApkAdapter(activity)
                    .remove(CollectApkFileActivity.getApkAdapter(activity).getItem(position));
            CollectApkFileActivity.getApkAdapter(activity)
                    .notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        CollectApkFileActivity activity = this.activity;
        int position = this.position;

        // position is read again on the background thread, so the row must not move before this
        // runs.
        String packageDir = CollectApkFileActivity
                .getApkAdapter(activity).getItem(position).pkgName;
        AppUtils.uninstallApp(packageDir);

        // Always emits true, whatever AppUtils.uninstallApp did.
        emitter.onNext(true);
    }
}
