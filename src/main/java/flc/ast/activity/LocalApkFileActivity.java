/*
 * Lists installed apps by package name in a two-column grid and lets the user open an app's detail
 * dialog. From there the user can look up the app's system settings, delete it or export its APK.
 * initData shows a loading dialog and starts LoadAppsTask, and setPackageNames pushes a list into
 * the adapter and updates the empty-state view. The dialog listener, permission callbacks and
 * tasks come back into this class through the static entry points at the end, which forward to
 * private methods. Export runs handleExport for storage access, then exportAfterGetPermission for
 * a confirm dialog, then startExport with ExportTask.
 */
package flc.ast.activity;

import permission.PermissionRequest;

import app.apk.handlers.ExportClickListener;
import app.apk.handlers.LocalApkDetailListener;
import app.apk.handlers.DeleteCallback;
import app.apk.handlers.UninstallTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import app.apk.handlers.ExportTask;
import app.apk.handlers.LoadAppsTask;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityLocalApkFileBinding;
import flc.ast.dialog.AppDetailDialog;

import java.util.List;

import permissioncallback.PermissionCallback;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class LocalApkFileActivity extends BaseAc<ActivityLocalApkFileBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_local_apk_file;
    }

    /**
     * Holds package-name strings; it is created in initView, so code that runs before then must
     * check it for null.
     */
    private AppAdapter mApkAdapter;

    private void checkToShowNoData() {
        if (mApkAdapter == null) return;
        // tvSelectAll serves as the empty-state view: it is visible at zero items and hidden
        // otherwise.
        mDataBinding.tvSelectAll.setVisibility(mApkAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.loading_apps));
        // The loading dialog is shown before the task starts, so it covers the whole load.
        RxUtil.create(new LoadAppsTask(this));
    }

    @Override
    public void initView() {
        mDataBinding.tvEditDelete.setOnClickListener(this);
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkAdapter = new AppAdapter();
        mDataBinding.recycleView.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        // Registering btn_edit_entry as a child click id routes its taps to this activity as well
        // as whole-item taps.
        mApkAdapter.addChildClickViewIds(R.id.btn_edit_entry);
        mApkAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps whose view id is btn_edit_entry open the dialog; any other view id is ignored.
        if (view.getId() == R.id.btn_edit_entry) {
            showAppDetailDialog(position);
        }
    }

    private void showAppDetailDialog(int pos) {
        AppDetailDialog appDetailDialog = new AppDetailDialog(mContext);
        // The dialog gets the package name at pos, and the listener keeps pos so later actions
        // refer back to the same row.
        appDetailDialog.packageName = mApkAdapter.getItem(pos);
        appDetailDialog.setListener(new LocalApkDetailListener(this, pos));
        appDetailDialog.show();
    }

    private void showDeleteDialog(int pos) {
        // Asks for REQUEST_DELETE_PACKAGES with an explanation; DeleteCallback receives the row
        // position to act on after the result.
        StkPermissionHelper.permission(Manifest.permission.REQUEST_DELETE_PACKAGES)
            .reqPermissionDesc(getString(R.string.delete_permission_desc))
            .callback(new DeleteCallback(this, pos))
            .request();
    }

    private void uninstallApp(String packageName) {
        RxUtil.create(new UninstallTask(this, packageName));
    }

    public void setPackageNames(List<String> packageNames) {
        // The list is stored even when the adapter does not exist yet, but it is only pushed to
        // the adapter when one already exists.
        mPackageNames = packageNames;
        if (mApkAdapter != null) {
            mApkAdapter.setList(mPackageNames);
            checkToShowNoData();
        }
    }

    private List<String> mPackageNames;

    /**
     * Both button variants ignore the view and start the same export.
     */
    public static void startExportFromRightBtn(LocalApkFileActivity activity, String packageName, View v) {
        activity.startExport(packageName);
    }

    public static void startExportFromLeftBtn(LocalApkFileActivity activity, String packageName, View v) {
        activity.startExport(packageName);
    }

    private void startExport(String packageName) {
        // The progress dialog is shown before ExportTask starts.
        showDialog(getString(R.string.exporting));
        RxUtil.create(new ExportTask(this, packageName));
    }

    private void lookAppDetail(String packageName) {
        // Passes false as IntentUtils' new-task flag; the intent opens the system app-details
        // screen for the package.
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exportAfterGetPermission(String packageName) {
        // If an export file already exists, the dialog offers cancel or replace, and replace exports
        // over it. Otherwise only the right button has a listener.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String tips = getString(R.string.ae_export_exists_tip,
                AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.tip))
                .content(tips)
                .leftBtnText(getString(R.string.cancel))
                .rightBtnText(getString(R.string.replace))
                .rightBtnListener(new ExportClickListener(this, packageName, 0))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        } else {
            String tips = getString(R.string.ae_export_tip,
                AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.tip))
                .content(tips)
                .rightBtnListener(new ExportClickListener(this, packageName, 1))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        }
    }

    private void handleExport(String packageName) {
        // From Android 11 (API 30), export needs all-files access instead of the runtime storage
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 请求全部文件权限
            if (!Environment.isExternalStorageManager()) {
                // Without that access, the user is sent to this app's settings page and the export
                // stops here; it must be started again once access is granted.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            // Below Android 11, WRITE_EXTERNAL_STORAGE is requested, and PermissionCallback
            // receives this activity and the package name for handling the result.
            PermissionRequest request = PermissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.callback = new PermissionCallback(3, this, packageName);
            request.request();
        }
    }

    // Entry points used by the listener, callback and task classes.
    public static AppAdapter getApkAdapter(LocalApkFileActivity a) { return a.mApkAdapter; }
    public static void lookAppDetailFor(LocalApkFileActivity a, String pkg) { a.lookAppDetail(pkg); }
    public static void showDeleteDialogFor(LocalApkFileActivity a, int pos) { a.showDeleteDialog(pos); }
    public static void handleExportFor(LocalApkFileActivity a, String pkg) { a.handleExport(pkg); }
    public static void exportAfterGetPermissionFor(LocalApkFileActivity a, String pkg) { a.exportAfterGetPermission(pkg); }
    public static void uninstallAppFor(LocalApkFileActivity a, String pkg) { a.uninstallApp(pkg); }
}
