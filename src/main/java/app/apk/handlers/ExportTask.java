/*
 * Exports the APK at a path with AeExporter in the background. It then shows a complete or fail
 * toast on LocalApkFileActivity and closes its loading dialog.
 */
package app.apk.handlers;

import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.R;
import flc.ast.activity.LocalApkFileActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.ToastUtils;

public final class ExportTask implements RxUtil.Callback {
    public final LocalApkFileActivity activity;
    public final String path;
    public ExportTask(LocalApkFileActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object _success) {
        Boolean success = (Boolean) _success;
        LocalApkFileActivity activity = this.activity;

        // Only a non-null true counts as success; null and false both show the failure toast
        // before the dialog is dismissed.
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
