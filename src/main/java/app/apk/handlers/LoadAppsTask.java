/*
 * Fetches installed non-system package names off the main thread and hands them to
 * LocalApkFileActivity after closing its loading dialog.
 */
package app.apk.handlers;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.LocalApkFileActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class LoadAppsTask implements RxUtil.Callback {
    public final LocalApkFileActivity activity;
    public LoadAppsTask(LocalApkFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object names) {
        LocalApkFileActivity activity = this.activity;
        activity.dismissDialog();
        // The list goes to setPackageNames exactly as emitted, with no empty or null check here.
        activity.setPackageNames((List<String>) names);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
