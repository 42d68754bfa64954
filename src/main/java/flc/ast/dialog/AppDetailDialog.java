/*
 * Bottom-anchored dialog that shows one installed app's icon, name with version, package name, apk
 * path, apk size and the apk file's modification time, all looked up from packageName when the
 * view is built. Copying the package name or path and toggling the app in the AeCollectManager
 * collect list are handled here. The install, share, market and copy rows close the dialog and
 * then call the matching AppDetailListener method, if a listener was set. The caller sets
 * packageName, and optionally the listener, before the view is built.
 */
package flc.ast.dialog;

import listeners.AppDetailListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.stark.apkextract.lib.model.AeCollectManager;

import flc.ast.R;
import flc.ast.databinding.DialogAppDetailStyleBinding;

import java.io.File;

import stark.common.basic.base.BaseSmartDialog;

public class AppDetailDialog extends BaseSmartDialog<DialogAppDetailStyleBinding> implements View.OnClickListener {

    /**
     * Read in initView for every label and in onClick for every action, so it must hold the target
     * package before the view is built.
     */
    public String packageName;
    /**
     * Stays null until initView, which points it at the same view as llMarket, the row that
     * triggers onExport.
     */
    public LinearLayout llOutPut;
    /**
     * May stay null; the four hand-off rows then only close the dialog, and removing from the
     * collection leaves the dialog open.
     */
    private AppDetailListener listener;

    public AppDetailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Tapping outside the dialog closes it.
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_detail_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.llInstall.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llMarket.setOnClickListener(this);
        mDataBinding.llCopy.setOnClickListener(this);
        mDataBinding.llCollect.setOnClickListener(this);
        llOutPut = mDataBinding.llMarket;
        mDataBinding.ivAppDetailIcon.setImageDrawable(AppUtils.getAppIcon(packageName));
        mDataBinding.tvCopyName.setText(getContext().getString(R.string.str_package_name) + packageName);
        // The name is followed by the version name in parentheses, for example an app "Notes" at
        // version 2.1 shows as "Notes(2.1)".
        mDataBinding.tvAppDetailName.setText(AppUtils.getAppName(packageName) + "(" + AppUtils.getAppVersionName(packageName) + ")");
        mDataBinding.tvCopyPath.setText(getContext().getString(R.string.apk_next_size) + AppUtils.getAppPath(packageName));
        // FileUtils.getSize gives a readable size string for the apk at the app path.
        mDataBinding.tvAppDetailSize.setText(getContext().getString(R.string.out_time) + FileUtils.getSize(AppUtils.getAppPath(packageName)));
        mDataBinding.tvAppDetailName.setSelected(true);
        // a missing apk file is shown with a modification time of -1
        File file = FileUtils.getFileByPath(AppUtils.getAppPath(packageName));
        mDataBinding.tvAppDetailTime.setText(getContext().getString(R.string.recent_changed_time) + TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvCopyPath.setSelected(true);
        mDataBinding.tvCopyName.setOnClickListener(this);
        mDataBinding.tvCopyPath.setOnClickListener(this);
        // The collect row's selected state mirrors whether the package is already collected, so it
        // is correct when the dialog opens.
        mDataBinding.llCollect.setSelected(AeCollectManager.getInstance().isPackageCollected(packageName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCopyName:
                ClipboardUtils.copyText(packageName);
                ToastUtils.showShort(R.string.str_tip_copy_ok);
                break;
            case R.id.tvCopyPath:
                ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
                ToastUtils.showShort(R.string.str_tip_copy_ok);
                break;
            case R.id.llCollect:
                // Toggle: a collected package is removed and its row deselected; one not yet
                // collected is added and its row selected, and the dialog stays open.
                if (AeCollectManager.getInstance().isPackageCollected(packageName)) {
                    AeCollectManager.getInstance().delPackageName(packageName);
                    mDataBinding.llCollect.setSelected(false);
                    if (listener != null) {
                        // Closes the dialog before onCancel; this happens only when a listener is
                        // set.
                        dismiss();
                        listener.onCancel();
                    }
                } else {
                    AeCollectManager.getInstance().addPackageName(packageName);
                    mDataBinding.llCollect.setSelected(true);
                }
                break;
            case R.id.llInstall:
                // Each hand-off row closes the dialog first and then notifies the listener.
                dismiss();
                if (listener != null) {
                    listener.onDetail();
                }
                break;
            case R.id.llShare:
                dismiss();
                if (listener != null) {
                    listener.onShare();
                }
                break;
            case R.id.llMarket:
                dismiss();
                if (listener != null) {
                    listener.onExport();
                }
                break;
            case R.id.llCopy:
                dismiss();
                if (listener != null) {
                    // The llCopy row maps to onDelete.
                    listener.onDelete();
                }
                break;
        }
    }

    public void setListener(AppDetailListener listener) {
        this.listener = listener;
    }
}
