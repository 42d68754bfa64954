package app.apk.handlers;

import android.text.TextUtils;
import com.blankj.utilcode.util.AppUtils;


import flc.ast.activity.LocalApkFileActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Runs AppUtils.uninstallApp on the path off the main thread, then may remove that path from the list.
 */
public final class UninstallTask implements RxUtil.Callback {
    public final LocalApkFileActivity activity;
    public final String path;
    public UninstallTask(LocalApkFileActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object _success) {
        Boolean success = (Boolean) _success;
        String path = this.path;

        String packageDir = AppUtils.getAppPath(path);
        // The row is removed only when AppUtils.getAppPath on the path gives an empty result.
        if (TextUtils.isEmpty(packageDir)) {
            LocalApkFileActivity activity = this.activity;
            LocalApkFileActivity.getApkAdapter(activity).remove(path);
            LocalApkFileActivity.getApkAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        AppUtils.uninstallApp(path);
        // Always emits true, whatever AppUtils.uninstallApp did.
        emitter.onNext(true);
    }
}
