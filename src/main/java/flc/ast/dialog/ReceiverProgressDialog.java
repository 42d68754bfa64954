/*
 * Progress dialog for the receiving side of a transfer. initView registers it with
 * TransferableReceiveManager and connects to serverIp, so that field must be set first.
 * onGetTotalReceiveCount sets the bar's maximum, and onReceivedTransferable collects each received
 * file path or contact into mChildBeans with a type code. onCompleteCount moves the bar; when all
 * items have arrived it marks success, closes, saves one SendBean record and, with a listener set,
 * broadcasts "send" and finishes the scanning activity. dismiss is ignored until success, while
 * cancel always closes.
 */
package flc.ast.dialog;

import callback.ReceiveProgressListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.R;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.DialogProgressStyleBinding;
import flc.ast.manager.ReceiveRecordManager;

import app.device.AdDeviceHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableReceiveManager.IReceiveListener {

    /**
     * Address passed to connectSender; read once, in initView.
     */
    public String serverIp;
    /**
     * Becomes true only when the complete count reaches the total, and dismiss has no effect until
     * then.
     */
    public boolean hasSuccess;
    private ReceiveProgressListener listener;
    /**
     * Items received in this session, built empty in initView; receiving contacts clears it.
     */
    private List<ChildBean> mChildBeans;
    /**
     * Type code of the last received item: 1 image, 2 video, 3 audio, 4 apk, 5 contacts. Other
     * file types keep the previous value, starting from 0, so a mixed batch is recorded with the
     * type of its last typed file.
     */
    private int mCurrentType;

    public ReceiverProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    // the transfer closes the dialog only once it has succeeded; back closes it at any time
    @Override
    public void dismiss() {
        if (hasSuccess) {
            super.dismiss();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Calls the parent dismiss directly, so the hasSuccess check in this class does not apply.
        super.dismiss();
    }

    @Override
    public void initView(View view) {
        mChildBeans = new ArrayList<>();
        mDataBinding.tvProgressTitle.setText(R.string.file_in);
        // The listener is set before connecting so the callbacks that follow the connection reach
        // this dialog.
        TransferableReceiveManager.getInstance().setListener(this);
        TransferableReceiveManager.getInstance().connectSender(serverIp);
    }

    @Override
    public void onCompleteCount(int total, int completeCount) {
        mDataBinding.sbProgress.setProgress(completeCount);
        // For example, with a total of 3 the counts 1 and 2 only move the bar, and 3 takes the
        // success path.
        if (total == completeCount) {
            // Set before dismiss, which would otherwise be ignored.
            hasSuccess = true;
            dismiss();
            // The record is saved after the dialog has closed.
            addReceiverData();
            if (listener != null) {
                // The listener is expected to be an AdDeviceHelper whose target is a
                // FileScanQrActivity; any other listener type fails this cast.
                FileScanQrActivity activity = (FileScanQrActivity) ((AdDeviceHelper) listener).target;
                // Broadcast with action "send" and a boolean "type" extra of true, sent before the
                // activity finishes.
                Intent intent = new Intent("send");
                intent.putExtra("type", true);
                activity.sendBroadcast(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onGetTotalReceiveCount(int total) {
        mDataBinding.sbProgress.setMax(total);
    }

    /**
     * Saves nothing when no items were received. Otherwise it sums the byte lengths of the items'
     * paths; for example, two files of 1024 and 2048 bytes give 3072, which byte2FitMemorySize
     * with precision 0 writes as "3KB" after the count 2 and the file_one string.
     */
    private void addReceiverData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long totalSize = 0;
            for (ChildBean bean : mChildBeans) {
                totalSize += FileUtils.getLength(bean.getPath());
            }
            SendBean bean = new SendBean();
            bean.setType(mCurrentType);
            bean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            bean.setDesc(mChildBeans.size() + getContext().getString(R.string.file_one) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
            bean.setBeans(mChildBeans);
            // A new ReceiveRecordManager is created for each save.
            new ReceiveRecordManager().add(bean);
        }
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        // Files are typed by their FileType, and the local path resolved from the transferable's
        // uri string is stored.
        if (transferable.getTransferType() == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            if (fileInfo.getFileType() == FileType.IMAGE) {
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                mCurrentType = 2;
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                mCurrentType = 3;
            } else if (fileInfo.getFileType() == FileType.APK) {
                mCurrentType = 4;
            }
            mChildBeans.add(new ChildBean(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath()));
            Log.i("fileTransfer", "onSend : fileInfo = " + fileInfo.toString());
        } else if (transferable.getTransferType() == TransferableType.CONTACT) {
            // Contacts replace anything collected before, so the record holds only the last
            // contact list, one name and phone per item.
            mChildBeans.clear();
            mCurrentType = 5;
            TfContactInfo contactInfo = (TfContactInfo) transferable;
            Log.e("test", "onReceivedTransferable: " + contactInfo.getContactInfoList().size());
            for (ContactInfo contact : contactInfo.getContactInfoList()) {
                mChildBeans.add(new ChildBean(contact.getName(), contact.getPhone()));
            }
        }
    }

    public void setListener(ReceiveProgressListener listener) {
        this.listener = listener;
    }
}
