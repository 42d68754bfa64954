/*
 * Lists the collected package names from AeCollectManager in a two-column grid. An edit mode lets
 * the user select rows and remove them from the collection. A per-row detail dialog leads to
 * viewing system details, delete, uninstall and export, which run in handler classes that call
 * back in through the public static methods. Selection state is spread over mSelCollectApkList,
 * mClickAll, each ApkBean's selected flag and the adapter's editMode, and clickCancelEdit resets
 * all of them together. Export first checks storage permission, then asks for confirmation, and
 * only then runs the background export.
 */
package flc.ast.activity;

import permission.PermissionRequest;

import listener.AppDetailListener;

import callback.ExportPermissionCallback;

import app.apk.handlers.CollectDeletePermissionCallback;
import app.apk.handlers.CollectApkClickListener;
import app.apk.handlers.CollectExportCallback;
import app.apk.handlers.CollectRemoveCallback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CommonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CollectAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityCollectApkFileBinding;
import flc.ast.dialog.AppDetailDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class CollectApkFileActivity extends BaseAc<ActivityCollectApkFileBinding> {

    /**
     * When true, the next select-all tap selects every row; when false, it clears them.
     * hasSelectAllFile and clickCancelEdit keep it in step with the rows.
     */
    private boolean mClickAll;
    /**
     * Package names of the rows selected in edit mode, kept free of duplicates by the toggle in
     * onItemClickCallback; the action button removes these from the collection and its label shows
     * their count.
     */
    private List<String> mSelCollectApkList;
    private CollectAdapter mApkAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_collect_apk_file;
    }

    @Override
    public void initData() {
        getCollectData();
    }

    @Override
    public void initView() {
        // Starts with nothing selected, so the first select-all tap selects every row.
        mClickAll = true;
        mSelCollectApkList = new ArrayList<>();

        mDataBinding.btnEditEntry.setOnClickListener(this);
        mDataBinding.rvApk.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkAdapter = new CollectAdapter();
        mDataBinding.rvApk.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        // Taps on a row's btn_edit_entry child reach onItemClickCallback with that view, which is
        // how it tells them from whole-row taps.
        mApkAdapter.addChildClickViewIds(R.id.btn_edit_entry);
        mApkAdapter.setOnItemChildClickListener(this);

        mDataBinding.tvAction.setOnClickListener(this);
        mDataBinding.btnSelectAll.setOnClickListener(this);
        mDataBinding.layoutNormal.setOnClickListener(this);
        mDataBinding.layoutEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap cannot toggle or
        // delete twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_edit_entry:
                // Edit mode needs at least one row; with an empty collection only a toast is
                // shown.
                if (!CommonUtils.isEmpty(mApkAdapter.getData())) {
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.no_file);
                }
                break;
            case R.id.layoutNormal:
                onBackPressed();
                break;
            case R.id.layoutEdit:
                clickCancelEdit();
                break;
            case R.id.tv_action:
                // Removes each selected package that is still collected, then reloads the grid and
                // leaves edit mode. With nothing selected, only a toast is shown.
                if (!CommonUtils.isEmpty(mSelCollectApkList)) {
                    for (String pkgName : mSelCollectApkList) {
                        if (AeCollectManager.getInstance().isPackageCollected(pkgName)) {
                            AeCollectManager.getInstance().delPackageName(pkgName);
                        }
                    }
                    getCollectData();
                    clickCancelEdit();
                } else {
                    ToastUtils.showLong(getString(R.string.unSel_tip));
                }
                break;
            case R.id.btnSelectAll:
                // Flips the flag before applying it, so taps alternate select all, clear all, and
                // so on.
                if (mClickAll) {
                    mClickAll = false;
                    mDataBinding.ivSelectAll.setSelected(true);
                    selectAllOrNotApk(true);
                } else {
                    mClickAll = true;
                    mDataBinding.ivSelectAll.setSelected(false);
                    selectAllOrNotApk(false);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row's detail button opens the dialog whether or not edit mode is on.
        if (view.getId() == R.id.btn_edit_entry) {
            showAppDetailDialog(position);
            return;
        }
        // Outside edit mode a whole-row tap does nothing.
        if (mApkAdapter.editMode) {
            mApkAdapter.getItem(position).setSelected(!mApkAdapter.getItem(position).isSelected());
            mApkAdapter.notifyDataSetChanged();
            // Toggles the row's package name in the selection, so it is added when absent and
            // removed when present. For example, [a] plus a tap on b gives [a, b], and a tap on a
            // then gives [b].
            if (CommonUtils.isEmpty(mSelCollectApkList)) {
                mSelCollectApkList.add(mApkAdapter.getItem(position).pkgName);
            } else {
                boolean flag = false;
                for (String pkgName : mSelCollectApkList) {
                    if (mApkAdapter.getItem(position).pkgName.equals(pkgName)) {
                        flag = true;
                    }
                }
                if (flag) {
                    mSelCollectApkList.remove(mApkAdapter.getItem(position).pkgName);
                } else {
                    mSelCollectApkList.add(mApkAdapter.getItem(position).pkgName);
                }
            }
            // Resyncs the select-all icon, because a single tap can complete or break a full
            // selection.
            hasSelectAllFile();
            // The label is the string followed by the count and ")", so two selected rows show the
            // string followed by "2)".
            mDataBinding.tvAction.setText(getString(R.string.collect_sel_apk) + mSelCollectApkList.size() + ")");
            mApkAdapter.notifyDataSetChanged();
        }
    }

    private void clickEdit() {
        // Turns edit mode on, swaps the normal header for the edit header, and shows the bottom
        // action bar.
        mApkAdapter.editMode = true;
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.layoutNormal.setVisibility(View.GONE);
        mDataBinding.layoutEdit.setVisibility(View.VISIBLE);
        mDataBinding.layoutEditBottom.setVisibility(View.VISIBLE);
    }

    private void clickCancelEdit() {
        // Resets the selection list, label, select-all flag, icon and edit mode together, then
        // reloads so the rows are rebuilt as fresh beans from the collection.
        mSelCollectApkList.clear();
        mDataBinding.tvAction.setText(getString(R.string.save_to_sd));
        mClickAll = true;
        mDataBinding.ivSelectAll.setSelected(false);
        mApkAdapter.editMode = false;
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.layoutNormal.setVisibility(View.VISIBLE);
        mDataBinding.layoutEdit.setVisibility(View.GONE);
        mDataBinding.layoutEditBottom.setVisibility(View.GONE);
        getCollectData();
    }

    /**
     * Rebuilds the row beans from the stored package names. An empty collection empties the
     * adapter, hides the grid and shows the empty layout.
     */
    private void getCollectData() {
        List<String> collects = AeCollectManager.getInstance().getCollectPackageNames();
        if (!CommonUtils.isEmpty(collects)) {
            mDataBinding.rvApk.setVisibility(View.VISIBLE);
            mDataBinding.layoutEmpty.setVisibility(View.GONE);
            List<ApkBean> apkBeans = new ArrayList<>();
            for (String collect : collects) {
                ApkBean bean = new ApkBean();
                // Only the package name is set on each bean.
                bean.pkgName = collect;
                apkBeans.add(bean);
                mApkAdapter.setList(apkBeans);
            }
        } else {
            mApkAdapter.setList(null);
            mDataBinding.rvApk.setVisibility(View.GONE);
            mDataBinding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void hasSelectAllFile() {
        // The flag is set if any row is unselected. In that case the icon turns off and the next
        // tap selects all; otherwise the icon turns on. With no rows the flag stays false, so the
        // icon shows selected.
        boolean flag = false;
        for (ApkBean apkBean : mApkAdapter.getData()) {
            if (!apkBean.isSelected()) {
                flag = true;
            }
        }
        if (flag) {
            mClickAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        }
    }

    private void selectAllOrNotApk(boolean isSelect) {
        // Rebuilds the selection from scratch: true adds every row's package name in grid order,
        // and false leaves the list empty.
        mSelCollectApkList.clear();
        if (isSelect) {
            for (ApkBean apkBean : mApkAdapter.getData()) {
                if (!apkBean.isSelected()) {
                    apkBean.setSelected(true);
                }
                mSelCollectApkList.add(apkBean.pkgName);
            }
            mDataBinding.ivSelectAll.setSelected(true);
        } else {
            for (ApkBean apkBean : mApkAdapter.getData()) {
                if (apkBean.isSelected()) {
                    apkBean.setSelected(false);
                }
            }
            mDataBinding.ivSelectAll.setSelected(false);
        }
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.tvAction.setText(getString(R.string.collect_sel_apk) + mSelCollectApkList.size() + ")");
    }

    private void showAppDetailDialog(int pos) {
        AppDetailDialog dialog = new AppDetailDialog(mContext);
        // The dialog gets the package name, plus a listener that holds this activity and the row
        // position for the follow-up actions.
        dialog.packageName = mApkAdapter.getItem(pos).pkgName;
        dialog.setListener(new AppDetailListener(this, pos));
        dialog.show();
    }

    private void lookAppDetail(String pkgName) {
        Intent intent = CommonUtils.getAppDetailsIntent(pkgName, false);
        // A failed start is caught and logged, so the screen stays open.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDeleteDialog(int pos) {
        // Asks for REQUEST_DELETE_PACKAGES with an explanatory text, and hands the row position to
        // CollectDeletePermissionCallback.
        StkPermissionHelper.permission(Manifest.permission.REQUEST_DELETE_PACKAGES)
            .reqPermissionDesc(getString(R.string.ae_batch_delete_tip))
            .callback(new CollectDeletePermissionCallback(this, pos))
            .request();
    }

    private void startExport(String pkgName) {
        // Shows the progress dialog before the background export task runs.
        showDialog(getString(R.string.exporting));
        RxUtil.create(new CollectExportCallback(this, pkgName));
    }

    private void exportLambdaFirst(String pkgName, View v) {
        // The view argument is ignored; this only starts the export.
        startExport(pkgName);
    }

    private void exportLambdaSecond(String pkgName, View v) {
        // Same as exportLambdaFirst; the view is ignored.
        startExport(pkgName);
    }

    private void exportAfterGetPermission(String pkgName) {
        // Two confirmation variants. If an export file already exists, the dialog names that file
        // and the export root and offers cancel or replace (listener mode 0). Otherwise it names
        // the app and the export root (listener mode 1).
        if (AeExporter.getInstance().isExportExist(pkgName)) {
            String rep;
            rep = getString(R.string.ae_export_exists_tip, AeExporter.getExportFileName(pkgName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.tip))
                .content(rep)
                .leftBtnText(getString(R.string.cancel))
                .rightBtnText(getString(R.string.replace))
                .rightBtnListener(new CollectApkClickListener(this, pkgName, 0))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        } else {
            String rep;
            rep = getString(R.string.ae_export_tip, CommonUtils.getAppName(pkgName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.tip))
                .content(rep)
                .rightBtnListener(new CollectApkClickListener(this, pkgName, 1))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        }
    }

    private void handleExport(String pkgName) {
        // From Android 11 (API R), export needs all-files access. Without it, this opens the
        // settings page for this package and does not continue the export. Earlier versions
        // request WRITE_EXTERNAL_STORAGE, and ExportPermissionCallback takes over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                exportAfterGetPermission(pkgName);
            }
        } else {
            PermissionRequest request = PermissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.callback = new ExportPermissionCallback(this, pkgName);
            request.request();
        }
    }

    private void uninstallApp(int pos) {
        // Runs CollectRemoveCallback for the row position as a background task.
        RxUtil.create(new CollectRemoveCallback(this, pos));
    }

    // Entry points used by the listener, callback and task classes.
    public static void startExportFromFirstLambda(CollectApkFileActivity activity, String pkgName, View v) {
        activity.exportLambdaFirst(pkgName, v);
    }

    public static void startExportFromSecondLambda(CollectApkFileActivity activity, String pkgName, View v) {
        activity.exportLambdaSecond(pkgName, v);
    }

    public static CollectAdapter getApkAdapter(CollectApkFileActivity activity) {
        // Hands out the live adapter field itself, so callers see and change the same rows.
        return activity.mApkAdapter;
    }

    public static void accessExportAfterGetPermission(CollectApkFileActivity activity, String pkgName) {
        activity.exportAfterGetPermission(pkgName);
    }

    public static void accessGetCollectData(CollectApkFileActivity activity) {
        activity.getCollectData();
    }

    public static void accessHandleExport(CollectApkFileActivity activity, String pkgName) {
        activity.handleExport(pkgName);
    }

    public static void accessLookAppDetail(CollectApkFileActivity activity, String pkgName) {
        activity.lookAppDetail(pkgName);
    }

    public static void accessShowDeleteDialog(CollectApkFileActivity activity, int pos) {
        activity.showDeleteDialog(pos);
    }

    public static void callUninstallApp(CollectApkFileActivity activity, int pos) {
        activity.uninstallApp(pos);
    }

}
