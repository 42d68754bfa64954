/*
 * Lists installed apps and lets the user pick some to send as APK files. Loading starts through
 * RxUtil with an AppPackageLoadCallback after a scanning dialog is shown. Taps on items or on the
 * select-all control keep two lists in step with each bean's selected flag: mSelApkBeans holds the
 * apps to send and mChildBeans their package names for the send record. The public static
 * accessors and triggerSendTransfer expose private state and sendTransfer to code outside the
 * activity, such as the send button's listener. sendTransfer sums sizes, stores a record, hands
 * FileInfo items to TransferableSendManager and opens the QR screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.apk.handlers.AppSendClickListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.apk.handlers.AppPackageLoadCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAppBinding;
import flc.ast.manager.SendRecordManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AppActivity extends BaseAc<ActivityAppBinding> {
    private ApkAdapter mApkAdapter;
    /**
     * True means the next select-all tap selects every item; false means the next tap clears them.
     */
    private boolean mSelectAll;
    /**
     * Set by getSendFileSize and passed on to FileSendShowQrActivity together with mTotalSize.
     */
    private long mSpendTime;
    private long mTotalSize;
    /**
     * Selected apps in tap order; mChildBeans holds one ChildBean per entry, keyed by package
     * name.
     */
    private List<ApkBean> mSelApkBeans = new ArrayList();
    private List<ChildBean> mChildBeans = new ArrayList();

    /**
     * Mirrors one bean's new selected state into both lists. On select, the contains check stops a
     * duplicate entry. On deselect, every ChildBean carrying that package name is removed.
     */
    private void addOrDelApkBean(ApkBean apkBean) {
        if (apkBean.isSelected()) {
            if (!this.mSelApkBeans.contains(apkBean)) {
                this.mSelApkBeans.add(apkBean);
                this.mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
        } else {
            this.mSelApkBeans.remove(apkBean);
            Iterator<ChildBean> it = this.mChildBeans.iterator();
            while (it.hasNext()) {
                if (it.next().getPath().equals(apkBean.pkgName)) {
                    it.remove();
                }
            }
        }
        // The label is the prefix string, then the count, then a closing parenthesis; three
        // selected apps give the prefix followed by "3)".
        this.mDataBinding.tvAppSend.setText(getString(R.string.string_select_audio) + this.mSelApkBeans.size() + ")");
    }

    /**
     * Stores a type-4 send record whose description is the count, a fixed string and the summed
     * APK size; no record is stored when nothing is selected.
     */
    private void addSendRecordData() {
        if (CollectionUtils.isEmpty(this.mChildBeans)) {
            return;
        }
        long size = 0;
        Iterator<ChildBean> it = this.mChildBeans.iterator();
        while (it.hasNext()) {
            // The ChildBean path holds a package name here, so it is resolved to the installed APK
            // path before its length is read.
            size += FileUtils.getLength(AppUtils.getAppPath(it.next().getPath()));
        }
        SendBean sendBean = new SendBean();
        sendBean.setType(4);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        sendBean.setDesc(this.mChildBeans.size() + getString(R.string.send_size_desc) + ConvertUtils.byte2FitMemorySize(size, 0));
        sendBean.setBeans(this.mChildBeans);
        new SendRecordManager().add(sendBean);
    }

    /**
     * Builds one FileInfo per selected app, named after the app label with ".apk" appended and
     * pointing at the installed package file through a URI from AeUtil.
     */
    private static List<Transferable> convert(List<ApkBean> list) {
        ArrayList arrayList = new ArrayList();
        for (ApkBean apkBean : list) {
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(apkBean.pkgName);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(appInfo.getName() + ".apk");
            fileInfo.setFileType(FileType.APK);
            File file = new File(appInfo.getPackagePath());
            fileInfo.setUriStr(AeUtil.file2Uri(file).toString());
            // File.length returns 0 for a file that cannot be found, so such an app is listed with
            // size 0.
            fileInfo.setSize(file.length());
            arrayList.add(fileInfo);
        }
        return arrayList;
    }

    /**
     * Sums the APK sizes of the selected apps into mTotalSize, then derives mSpendTime by dividing
     * by a fixed divisor and truncating.
     */
    private void getSendFileSize() {
        this.mTotalSize = 0L;
        int size = this.mSelApkBeans.size();
        for (int i = 0; i < size; i++) {
            this.mTotalSize = FileUtils.getLength(AppUtils.getAppPath(this.mSelApkBeans.get(i).pkgName)) + this.mTotalSize;
        }
        // Estimated send time; at least 1 when there is anything to send
        long spendTime = (long) ((this.mTotalSize / 2.359296E7d) * 1.0d);
        this.mSpendTime = spendTime;
        // Truncation gives 0 for any total below the divisor, for example 1,000,000 bytes, and
        // that case is raised to 1; a total of 0 keeps a time of 0.
        if (spendTime != 0 || this.mTotalSize == 0) {
            return;
        }
        this.mSpendTime = 1L;
    }

    /**
     * Scans the whole list. If any item is unselected, the icon shows off and the next select-all
     * tap will select everything; otherwise the icon shows on and the next tap clears. An empty
     * list counts as fully selected.
     */
    private void hasSelectAllFile() {
        boolean hasUnselected = false;
        for (ApkBean apkBean : this.mApkAdapter.getData()) {
            if (!apkBean.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            this.mSelectAll = true;
            this.mDataBinding.ivAppSelectAll.setSelected(false);
        } else {
            this.mSelectAll = false;
            this.mDataBinding.ivAppSelectAll.setSelected(true);
        }
    }

    private void loadApks() {
        showDialog(getString(R.string.file_scanning));
        RxUtil.create(new AppPackageLoadCallback(this));
    }

    /**
     * Rebuilds both lists from scratch so they match the adapter after a bulk change. When
     * selecting, every item is appended in list order; when clearing, both lists stay empty.
     */
    private void selectAllOrNotAudio(boolean select) {
        this.mSelApkBeans.clear();
        this.mChildBeans.clear();
        if (select) {
            for (ApkBean apkBean : this.mApkAdapter.getData()) {
                if (!apkBean.isSelected()) {
                    apkBean.setSelected(true);
                }
                this.mSelApkBeans.add(apkBean);
                this.mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
            this.mDataBinding.ivAppSelectAll.setSelected(true);
        } else {
            Iterator<ApkBean> it = this.mApkAdapter.getData().iterator();
            while (it.hasNext()) {
                ApkBean next = it.next();
                if (next.isSelected()) {
                    next.setSelected(false);
                }
            }
            this.mDataBinding.ivAppSelectAll.setSelected(false);
        }
        // Every row may have changed, so the whole list is redrawn.
        this.mApkAdapter.notifyDataSetChanged();
        this.mDataBinding.tvAppSend.setText(getString(R.string.string_select_audio) + this.mSelApkBeans.size() + ")");
    }

    /**
     * Sizes are computed first so that mTotalSize and mSpendTime are current before they are
     * copied. The record comes from mChildBeans and the transfer list from mSelApkBeans.
     */
    private void sendTransfer() {
        getSendFileSize();
        addSendRecordData();
        List<Transferable> transferables = convert(this.mSelApkBeans);
        TransferableSendManager.getInstance().setTransferables(transferables);
        // Size and time reach FileSendShowQrActivity through its static fields, so they are
        // assigned before startActivity.
        FileSendShowQrActivity.sTotalSize = this.mTotalSize;
        FileSendShowQrActivity.sSpendTime = this.mSpendTime;
        startActivity(FileSendShowQrActivity.class);
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public void initView() {
        // Starts true because nothing is selected yet, so the first select-all tap selects
        // everything.
        this.mSelectAll = true;
        this.mDataBinding.ivAppBack.setOnClickListener(this);
        this.mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(this.mContext));
        ApkAdapter apkAdapter = new ApkAdapter();
        this.mApkAdapter = apkAdapter;
        this.mDataBinding.rvApp.setAdapter(apkAdapter);
        this.mApkAdapter.setOnItemClickListener(this);
        this.mDataBinding.tvAppSelectAll.setOnClickListener(this);
        // The send button has its own listener object and does not go through onClick.
        this.mDataBinding.tvAppSend.setOnClickListener(new AppSendClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        // A back tap falls through to onBackPressed; ids other than back and select-all go to the
        // base class.
        if (id != R.id.ivAppBack) {
            if (id != R.id.tvAppSelectAll) {
                super.onClick(view);
                return;
            } else if (CollectionUtils.isEmpty(this.mApkAdapter.getData())) {
                ToastUtils.showShort(getString(R.string.null_data));
                return;
            } else if (this.mSelectAll) {
                this.mSelectAll = false;
                selectAllOrNotAudio(true);
                return;
            } else {
                this.mSelectAll = true;
                selectAllOrNotAudio(false);
                return;
            }
        }
        onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        ApkBean item = this.mApkAdapter.getItem(position);
        item.setSelected(!item.isSelected());
        this.mApkAdapter.notifyItemChanged(position);
        addOrDelApkBean(item);
        hasSelectAllFile();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    public static ApkAdapter getApkAdapter(AppActivity appActivity) {
        return appActivity.mApkAdapter;
    }

    public static List getSelApkBeans(AppActivity appActivity) {
        return appActivity.mSelApkBeans;
    }

    public static void triggerSendTransfer(AppActivity appActivity) {
        appActivity.sendTransfer();
    }
}
