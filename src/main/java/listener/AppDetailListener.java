package listener;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.CollectApkFileActivity;

import stark.common.basic.event.usersys.UserSysEventProxy;

/**
 * The collection screen's twin of LocalApkDetailListener: the detail dialog's actions for the row
 * at position. Share and export pass the same per-use gates ("share", "output").
 */
public final class AppDetailListener implements listeners.AppDetailListener {
    public final CollectApkFileActivity activity;
    public final int position;

    public AppDetailListener(CollectApkFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * The app is looked up at each action, not at construction. It reads whichever app sits at
     * position at that moment, so position must still be inside the adapter.
     */
    private String packageName() {
        return CollectApkFileActivity.getApkAdapter(activity).getItem(position).pkgName;
    }

    /** The app left the collection, so the list is read again. */
    @Override
    public void onCancel() {
        CollectApkFileActivity.accessGetCollectData(activity);
    }

    @Override
    public void onDetail() {
        CollectApkFileActivity.accessLookAppDetail(activity, packageName());
    }

    @Override
    public void onShare() {
        // Counts one use of the "share" gate. The share itself runs inside the gate's callback.
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(activity, "share", 1,
                success -> AeUtil.shareInstalledApk(packageName()));
    }

    @Override
    public void onDelete() {
        // Hands the row position, not the package name, to the delete dialog.
        CollectApkFileActivity.accessShowDeleteDialog(activity, position);
    }

    @Override
    public void onExport() {
        // Uses the "output" gate the same way. The package name is read only when the callback
        // runs.
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(activity, "output", 1,
                success -> CollectApkFileActivity.accessHandleExport(activity, packageName()));
    }
}
