/*
 * Progress dialog for the sending side of a transfer. initView installs it as
 * TransferableSendManager's send listener and also installs a SendStateCallback through
 * setSendListener1. Each onCompleteCount call sets the bar's maximum and progress; at completion
 * it marks success, closes and, if a listener is set, flags the FileSendShowQrActivity with
 * setHasGoFileSend and triggers its back press. dismiss is ignored until success.
 */
package flc.ast.dialog;

import callback.SendStateCallback;
import callback.SendProgressListener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.R;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import lookup.GridSpanLookup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableSendManager.ISendListener {

    /**
     * Becomes true only when the complete count reaches the total.
     */
    public boolean hasSuccess;
    private SendProgressListener listener;
    private List<ChildBean> mChildBeans;
    private int mCurrentType;

    public SendProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    // the dialog can only be closed once the transfer has succeeded
    @Override
    public void dismiss() {
        if (hasSuccess) {
            super.dismiss();
        }
    }

    @Override
    public void initView(View view) {
        mChildBeans = new ArrayList<>();
        mDataBinding.tvProgressTitle.setText(R.string.file_out);
        TransferableSendManager.getInstance().setSendListener(this);
        TransferableSendManager.getInstance().setSendListener1(new SendStateCallback());
    }

    @Override
    public void onCompleteCount(int total, int completeCount) {
        // The maximum is reset on every callback because the total arrives with each count.
        mDataBinding.sbProgress.setMax(total);
        mDataBinding.sbProgress.setProgress(completeCount);
        if (total == completeCount) {
            // Set before dismiss, which would otherwise be ignored.
            hasSuccess = true;
            dismiss();
            if (listener != null) {
                // The listener must be a GridSpanLookup holding a FileSendShowQrActivity, or
                // the cast throws.
                FileSendShowQrActivity activity = (FileSendShowQrActivity) ((GridSpanLookup) listener).target;
                // The flag is set before onBackPressed so the activity sees it while handling the
                // back press.
                FileSendShowQrActivity.setHasGoFileSend(activity, true);
                activity.onBackPressed();
            }
        }
    }

    public void setListener(SendProgressListener listener) {
        this.listener = listener;
    }
}
