/*
 * Completes a share or an export once the pay flow started by LocalApkDetailListener calls back.
 * The package name is read from the adapter at the stored position when the callback fires, so it
 * is whatever row sits there at that moment.
 */
package app.apk.handlers;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.LocalApkFileActivity;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class LocalApkPayCallback implements IUserSysEvent.IPayEventCallback {
    public final int type;
    public final LocalApkDetailListener owner;
    public final int position;

    public LocalApkPayCallback(LocalApkDetailListener owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onPayOk(boolean success) {
        // Type 0 shares the installed APK; every other type exports it through handleExportFor.
        switch (type) {
            case 0:
                LocalApkFileActivity activity = owner.activity;
                int position = this.position;

                String packageName =
                        LocalApkFileActivity.getApkAdapter(activity).getItem(position);
                // Both values of success lead to the same call, so the share runs whenever onPayOk
                // is reached.
                if (success) {
                    AeUtil.shareInstalledApk(packageName);
                    return;
                } else {
                    AeUtil.shareInstalledApk(packageName);
                    return;
                }

            default:
                LocalApkFileActivity _activity1 = owner.activity;
                int _position1 = this.position;

                String _packageName1 =
                        LocalApkFileActivity.getApkAdapter(_activity1).getItem(_position1);
                // As with sharing, the export runs whatever value success holds.
                if (success) {
                    LocalApkFileActivity.handleExportFor(_activity1, _packageName1);
                    return;
                } else {
                    LocalApkFileActivity.handleExportFor(_activity1, _packageName1);
                    return;
                }
        }
    }
}
