/*
 * Exports the APK for a path with AeExporter in the background. On CollectApkFileActivity it then
 * shows a success or failure toast and closes the loading dialog.
 */
package app.apk.handlers;

import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.R;
import flc.ast.activity.CollectApkFileActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.ToastUtils;

public final class CollectExportCallback implements RxUtil.Callback {
    public final CollectApkFileActivity activity;
    public final String path;
    public CollectExportCallback(CollectApkFileActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object _success) {
        Boolean success = (Boolean) _success;
        CollectApkFileActivity activity = this.activity;

        // Only a non-null true counts as success; null and false both show the failure toast, and
        // the dialog is dismissed after the toast in every case.
        if (success != null && success) {
            ToastUtils.showShort(activity.getString(R.string.output_complete));
        } else {
            ToastUtils.showShort(activity.getString(R.string.output_fail));
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(AeExporter.getInstance().export(path));
    }
}
