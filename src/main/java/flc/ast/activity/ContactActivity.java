/*
 * Loads the device contacts in a background task while a reading dialog is shown, and lists them
 * for multi-selection by name. mSelectName holds the selected names and is the same list object as
 * the adapter's contactList, so row taps, select-all and the adapter all see one selection.
 * Sending copies the matching contacts into one transferable and stores a send-history record. It
 * then gives the transferable to TransferableSendManager and opens the QR send screen, passing the
 * size and time estimate through that screen's static fields.
 */
package flc.ast.activity;

import app.apk.handlers.ContactLoadCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CommonUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityContactBinding;
import flc.ast.manager.SendRecordManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ContactActivity extends BaseAc<ActivityContactBinding> {

    /**
     * When true, the next select-all tap selects every contact; when false, it clears them.
     */
    private boolean mClickSelectAll;
    /**
     * Selected contact names in tap or list order. The same instance becomes the adapter's
     * contactList, so do not replace it with a new list.
     */
    private List<String> mSelectName;
    private ContactsAdapter mContactsAdapter;
    /**
     * Filled by getSendFileSize just before sending and passed on to the QR screen.
     */
    private long totalSize;
    private long mSpendTime;
    /**
     * One entry per contact matched at send time. It is cleared on each send and stored in the
     * send record.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_contact;
    }

    @Override
    public void initData() {
        // The reading dialog is shown before the loading task starts.
        showDialog(getString(R.string.contact_file_reading));
        RxUtil.create(new ContactLoadCallback(this));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mClickSelectAll = true;
        mSelectName = new ArrayList<>();
        mDataBinding.rvContact.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.rvContact.setAdapter(mContactsAdapter);
        mDataBinding.ivBack.setOnClickListener(this);
        // Shares the selection list with the adapter rather than copying it.
        mContactsAdapter.contactList = mSelectName;
        mContactsAdapter.setOnItemClickListener(this);
        mDataBinding.btnSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.layoutNormal:
                onBackPressed();
                break;
            case R.id.btnSelectAll:
                //全选
                if (!CommonUtils.isEmpty(mContactsAdapter.getData())) {
                    // Clearing first makes each tap rebuild the selection. Selecting all adds
                    // every name in adapter order, and clearing leaves the list empty, so three
                    // contacts give a count of 3 and then 0.
                    mSelectName.clear();
                    if (mClickSelectAll) {
                        mClickSelectAll = false;
                        for (ContactInfo picBean : mContactsAdapter.getData()) {
                            if (!picBean.isSelected()) {
                                picBean.setSelected(true);
                            }
                            mSelectName.add(picBean.getName());
                        }
                        mDataBinding.ivSelectAll.setSelected(true);
                    } else {
                        mClickSelectAll = true;
                        for (ContactInfo picBean : mContactsAdapter.getData()) {
                            if (picBean.isSelected()) {
                                picBean.setSelected(false);
                            }
                            mDataBinding.ivSelectAll.setSelected(false);
                        }
                    }
                    mDataBinding.tvSend.setText(getString(R.string.sel_file) + mSelectName.size() + ")");
                    mContactsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(R.string.no_file);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSend) {
            // Sending needs at least one selected name; otherwise only a toast is shown.
            if (!CommonUtils.isEmpty(mSelectName)) {
                mChildBeans.clear();
                // Runs before the matching loop and reads only mSelectName.
                getSendFileSize();

                List<ContactInfo> contactInfos = new ArrayList<>();
                List<Transferable> transferables = new ArrayList<>();
                // Each selected name copies every listed contact with that name, as name and phone
                // only, into both the transfer list and mChildBeans. So two contacts that share a
                // selected name both get sent.
                for (String selectName : mSelectName) {
                    for (ContactInfo beanListValue : mContactsAdapter.getValidData()) {
                        if (selectName.equals(beanListValue.getName())) {
                            ContactInfo contactInfo = new ContactInfo();
                            contactInfo.setName(beanListValue.getName());
                            contactInfo.setPhone(beanListValue.getPhone());
                            contactInfos.add(contactInfo);
                            mChildBeans.add(new ChildBean(beanListValue.getName(),beanListValue.getPhone()));
                        }
                    }
                }
                // One wrapper carries all the selected contacts.
                transferables.add(new TfContactInfo(contactInfos));

                for (ContactInfo contactInfo : contactInfos) {
                    contactInfo.getName().length();
                    contactInfo.getPhone().length();
                }

                // The history record is written before the transfer is handed over.
                addSendRecordData();
                TransferableSendManager.getInstance().setTransferables(transferables);
                // The static fields must be set before startActivity so the next screen can read
                // them.
                FileSendShowQrActivity.sSpendTime = mSpendTime;
                FileSendShowQrActivity.sTotalSize = totalSize;
                startActivity(FileSendShowQrActivity.class);
            } else {
                ToastUtils.showLong(getString(R.string.unSel_contact_tip));
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Finds the tapped contact's name in the selection by a linear scan. If found, the row is
        // deselected and that exact index is removed; if not, the row is selected and its name
        // appended.
        boolean flag = false;
        int index = -1;
        for (String file : mSelectName) {
            index++;
            if (mContactsAdapter.getItem(position).getName().equals(file)) {
                flag = true;
                break;
            }
        }
        if (flag) {
            mContactsAdapter.getItem(position).setSelected(false);
            mSelectName.remove(index);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            mSelectName.add(mContactsAdapter.getItem(position).getName());
        }
        // Keeps the select-all icon and flag correct after a single toggle.
        hasSelectAll();
        mDataBinding.tvSend.setText(getString(R.string.sel_file) + mSelectName.size() + ")");
        mContactsAdapter.notifyDataSetChanged();
    }

    private void hasSelectAll() {
        // Same rule as select-all. Any unselected contact turns the icon off and makes the next
        // tap select all; otherwise the icon is on.
        boolean flag = false;
        for (ContactInfo picBean : mContactsAdapter.getData()) {
            if (!picBean.isSelected()) {
                flag = true;
            }
        }
        if (flag) {
            mClickSelectAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        } else {
            mClickSelectAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        }
    }

    /**
     * Treats the selected names as file paths; a name that is no file adds nothing. Send time is
     * whole seconds at 23592960 bytes per second, rounded down but at least 1 when the size is
     * nonzero. For example, 50,000,000 bytes gives 2.
     */
    private void getSendFileSize() {
        totalSize = 0;
        int size = mSelectName.size();
        for (int i = 0; i < size; i++) {
            totalSize += Math.max(0, FileUtils.getLength(mSelectName.get(i)));
        }
        mSpendTime = (long) (totalSize / 23592960d);
        if (mSpendTime == 0 && totalSize != 0) mSpendTime = 1;
    }

    private void addSendRecordData() {
        // A record is written only when at least one contact matched.
        if (!CommonUtils.isEmpty(mChildBeans)) {
            long totalCount = 0;
            for (ChildBean beanListValue : mChildBeans) {
                totalCount += FileUtils.getLength(beanListValue.getPath());
            }
            SendBean bean = new SendBean();
            // The record holds the send time as "yyyy/MM/dd HH:mm", a description made of the
            // count, a label and the formatted total length, and the matched entries.
            bean.setType(5);
            bean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            bean.setDesc(mChildBeans.size() + getString(R.string.sel_send_picture) + CommonUtils.formatFileSize(0, totalCount));
            bean.setBeans(mChildBeans);
            new SendRecordManager().add(bean);
        }
    }

    // Entry point used by the contact loading task.
    public static ContactsAdapter getContactsAdapter(ContactActivity activity) {
        return activity.mContactsAdapter;
    }
}
