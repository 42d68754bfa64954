/*
 * Shows transfer records under two tabs: sent at tab position 0, received at any other position.
 * Each list is read from SendRecordManager or ReceiveRecordManager and sorted in descending order
 * of the key that ConvertFunction(0) extracts. The flag hasOnePage remembers the active tab, and
 * every reload and delete reads it to pick the store. Edit mode is driven by the fragment's own
 * edit and cancel buttons and by HomeActivity through hasSelectAll and deleteRecord. Deletion
 * prunes the selected children in memory, empties the store and re-adds the survivors. Item clicks
 * from the child adapters either toggle selection in edit mode or open, install or copy the item.
 */
package flc.ast.fragment;

import app.ui.callback.ConvertFunction;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.common.MultiTypeHandler;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.ApkChildAdapter;
import flc.ast.adapter.AudioChildAdapter;
import flc.ast.adapter.ContactsChildAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.FragmentRecordBinding;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {

    /**
     * Tab strip adapter; its selectedPosition is the highlighted tab and is set by hand whenever
     * the active page changes.
     */
    private TabAdapter mTabAdapter;

    private RecordAdapter mRecordAdapter;

    /**
     * True while the send tab is active, false after the receive tab is picked or getReceiverPager
     * runs. It decides which manager every reload and delete uses, so it must change together with
     * sendMode and the tab highlight.
     */
    private boolean hasOnePage;

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Starts on the send tab so that the first load in onResume reads send records.
        hasOnePage = true;
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        // The fragment itself is the click listener; clicks arrive in onItemClickCallback, which
        // tells sources apart by adapter type.
        mTabAdapter.setOnItemClickListener(this);
        // Tab labels come from a string array; only index 0 is treated as the send tab, every
        // other index as receive.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.type_tab_name));
        mTabAdapter.setList(stringList);

        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        // sendMode mirrors hasOnePage and starts true to match the send tab.
        mRecordAdapter.sendMode = true;
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);

        mDataBinding.editView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);


    }

    @Override
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible again, the active tab's records are reloaded from
        // their store.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (hasOnePage) {
                getSendRecordData();
            } else {
                getReceiverRecordData();

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving too quickly after the previous one are dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.editView:
                //点击编辑 列表里出现选择筐
                if (CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                    // Edit mode is refused on an empty list, so a toast is shown instead of
                    // selection boxes.
                    ToastUtils.showShort(getString(R.string.no_data_hint));
                } else {
                    clickModifyRecord();
                }
                break;
            case R.id.cancelView:
                //点击取消
                cancelModifyRecord();
                break;
            default:
                // Views other than edit and cancel go to the base class handling.
                super.onClick(v);
        }

    }

    //点击编辑
    private void clickModifyRecord() {
        ((HomeActivity) getActivity()).clickModify(true);
        // HomeActivity has just been told that edit mode is on; the full refresh redraws every row
        // in edit state. The edit and cancel buttons then swap so that only one of them is
        // visible.
        mRecordAdapter.editMode = true;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.cancelView.setVisibility(View.VISIBLE);
        mDataBinding.editView.setVisibility(View.GONE);
    }


    /**
     * Public entry that switches to the receive tab (index 1) by setting the highlight, sendMode
     * and the flag before loading. Unlike a tab click, it does not leave edit mode first.
     */
    public void getReceiverPager() {
        //获取接收数据
        mTabAdapter.selectedPosition = 1;
        mTabAdapter.notifyDataSetChanged();
        mRecordAdapter.sendMode = false;
        mRecordAdapter.notifyDataSetChanged();
        hasOnePage = false;
        getReceiverRecordData();
    }


    /**
     * Loads the send records into the list, or empties it and shows the empty view when there are
     * none.
     */
    private void getSendRecordData() {
        // A new manager is created for each load, and the list is read fresh from it.
        SendRecordManager manager = new SendRecordManager();
        List<SendBean> sendBeans = manager.getCollectList();
        if (!CollectionUtils.isEmpty(sendBeans)) {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
            //对数据进行排序
            sendBeans.sort(Comparator.comparing(new ConvertFunction(0)).reversed());
            mRecordAdapter.setList(sendBeans);
        } else {
            // The adapter is given null and the list is hidden behind the empty view, so no
            // records from the previous load stay on screen.
            mRecordAdapter.setList(null);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Works like getSendRecordData but reads the received store, with the same visibility swap and
     * descending sort.
     */
    private void getReceiverRecordData() {
        ReceiveRecordManager manager = new ReceiveRecordManager();
        List<SendBean> receiveBeans = manager.getCollectList();
        if (!CollectionUtils.isEmpty(receiveBeans)) {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
            //对数据进行排序
            receiveBeans.sort(Comparator.comparing(new ConvertFunction(0)).reversed());

            mRecordAdapter.setList(receiveBeans);
        } else {
            mRecordAdapter.setList(null);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        }
    }

    private void cancelModifyRecord() {
        ((HomeActivity) getActivity()).clickModify(false);
        // Leaves edit mode and clears the adapter's allSelected flag. HomeActivity was told false
        // just above, and the buttons swap back to show edit.
        mRecordAdapter.editMode = false;
        mRecordAdapter.allSelected = false;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.cancelView.setVisibility(View.GONE);
        mDataBinding.editView.setVisibility(View.VISIBLE);
    }


    /**
     * Called from outside while editing: it sets allSelected and then forces every ChildBean of
     * every record to the requested state. For records with 3 and 2 children, isSelect true marks
     * all 5.
     */
    public void hasSelectAll(boolean isSelect) {
        if (isSelect) {
            mRecordAdapter.allSelected = true;
            mRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    for (ChildBean item : sendBean.getBeans()) {
                        if (!item.isSelected()) {
                            item.setSelected(true);
                        }
                    }
                }
            }
        } else {

            // Deselecting clears the adapter flag and every child's selected flag, mirroring the
            // branch above.
            mRecordAdapter.allSelected = false;
            mRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    for (ChildBean item : sendBean.getBeans()) {
                        if (item.isSelected()) {
                            item.setSelected(false);
                        }
                    }
                }
            }

        }
    }

    public void deleteRecord() {
        //点击删除
        //看是否有元素被选中
        boolean anySelected = false;
        // First pass only answers whether anything is selected; the labeled break leaves both
        // loops at the first selected child.
        loop:
        for (SendBean sendBean : mRecordAdapter.getData()) {
            for (ChildBean item : sendBean.getBeans()) {
                if (item.isSelected()) {
                    anySelected = true;
                    break loop;
                }
            }
        }
        if (anySelected) {
            //有元素被选中
            //去除有无被选中
            for (SendBean sendBean : mRecordAdapter.getData()) {
                // Selected children are removed through the iterator, because removing from the
                // list inside a for-each loop would throw ConcurrentModificationException.
                Iterator<ChildBean> iterator = sendBean.getBeans().iterator();
                while (iterator.hasNext()) {
                    ChildBean item = iterator.next();
                    if (item.isSelected()) {
                        iterator.remove();
                    }
                }
            }
            //全部为空了则整体remove
            Iterator<SendBean> iterator = mRecordAdapter.getData().iterator();
            while (iterator.hasNext()) {
                SendBean item = iterator.next();
                if (CollectionUtils.isEmpty(item.getBeans())) {
                    iterator.remove();
                }
            }
            mRecordAdapter.notifyDataSetChanged();

            // The store is emptied wholesale and then refilled with the pruned adapter list, so
            // afterwards it holds exactly what the adapter shows. This relies on the adapter
            // holding the whole store, which is how it was loaded.
            if (hasOnePage) {
                SendRecordManager manager = new SendRecordManager();
                manager.delAll();
            } else {
                ReceiveRecordManager manager = new ReceiveRecordManager();
                manager.delAll();
            }
            //重新填写数据
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    if (hasOnePage) {
                        SendRecordManager manager = new SendRecordManager();
                        manager.add(sendBean);
                    } else {
                        ReceiveRecordManager manager = new ReceiveRecordManager();
                        manager.add(sendBean);
                    }
                }
            }
            //重新获取数据
            if (hasOnePage) {
                // Reloading re-reads and re-sorts from the rewritten store; edit mode is then
                // left, which also resets allSelected and the buttons.
                getSendRecordData();
            } else {
                getReceiverRecordData();
            }
            //改变全选状态
            cancelModifyRecord();
        } else {
            //提示
            ToastUtils.showShort(getString(R.string.no_select_data));
        }

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tab click: the highlight moves first, then the matching list is loaded.
        if (adapter instanceof TabAdapter) {
            //点击tab按钮
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            if (mRecordAdapter != null) {
                // Switching tabs while editing leaves edit mode before the other list loads;
                // cancelModifyRecord also notifies HomeActivity and restores the buttons.
                if (mRecordAdapter.editMode) {//取消编辑
                    mRecordAdapter.editMode = false;
                    mRecordAdapter.allSelected = false;
                    mRecordAdapter.notifyDataSetChanged();
                    cancelModifyRecord();
                }
            }
            // Position 0 selects the send store; any other position selects the receive store.
            if (position == 0) {
                hasOnePage = true;
                //发送
                mRecordAdapter.sendMode = true;
                mRecordAdapter.notifyDataSetChanged();
                getSendRecordData();

            } else {
                //接收
                hasOnePage = false;
                mRecordAdapter.sendMode = false;
                mRecordAdapter.notifyDataSetChanged();
                getReceiverRecordData();
            }
        } else if (adapter instanceof ImageAdapter) {
            // Image child: in edit mode a click toggles that item's selection and redraws only its
            // row; otherwise the file at the item's path is opened through MultiTypeHandler.
            ImageAdapter iadapter = (ImageAdapter) adapter;
            //点击每一项跳转到调系统文件打开
            if (iadapter.editMode) {
                //反向操作
                if (iadapter.getItem(position).isSelected()) {
                    iadapter.getItem(position).setSelected(false);
                } else {
                    iadapter.getItem(position).setSelected(true);
                }
                iadapter.notifyItemChanged(position);
            } else {
                String path = iadapter.getItem(position).getPath();
                MultiTypeHandler.getInstance().openFile(mContext, FileUtils.getFileByPath(path));
            }
        } else if (adapter instanceof VideoAdapter) {
            // Video child: same toggle-or-open handling as images.
            VideoAdapter vadapter = (VideoAdapter) adapter;
            //点击每一项跳转到调系统文件打开
            if (vadapter.editMode) {
                //反向操作
                if (vadapter.getItem(position).isSelected()) {
                    vadapter.getItem(position).setSelected(false);
                } else {
                    vadapter.getItem(position).setSelected(true);
                }
                vadapter.notifyItemChanged(position);
            } else {
                String path = vadapter.getItem(position).getPath();
                MultiTypeHandler.getInstance().openFile(mContext, FileUtils.getFileByPath(path));
            }
        } else if (adapter instanceof AudioChildAdapter) {
            // Audio child: same toggle-or-open handling as images.
            AudioChildAdapter aadapter = (AudioChildAdapter) adapter;
            //点击每一项跳转到调系统文件打开
            if (aadapter.editMode) {
                //反向操作
                if (aadapter.getItem(position).isSelected()) {
                    aadapter.getItem(position).setSelected(false);
                } else {
                    aadapter.getItem(position).setSelected(true);
                }
                aadapter.notifyItemChanged(position);
            } else {
                String path = aadapter.getItem(position).getPath();
                MultiTypeHandler.getInstance().openFile(mContext, FileUtils.getFileByPath(path));
            }
        } else if (adapter instanceof ApkChildAdapter) {
            // APK child: in edit mode it toggles like the others. Otherwise, when showAppInfo is
            // set only a toast appears, and when it is not, an install intent is built from the
            // item's path.
            ApkChildAdapter adadapter = (ApkChildAdapter) adapter;
            if (adadapter.editMode) {
                //反向操作
                if (adadapter.getItem(position).isSelected()) {
                    adadapter.getItem(position).setSelected(false);
                } else {
                    adadapter.getItem(position).setSelected(true);
                }
                adadapter.notifyItemChanged(position);
            } else {
                //判断是否是应用
                if (adadapter.showAppInfo) {
                    ToastUtils.showShort(R.string.no_app_hint);
                } else {
                    Intent installIntent = IntentUtils.getInstallAppIntent(adadapter.getItem(position).getPath());
                    startActivity(installIntent);
                }
            }
        } else if (adapter instanceof ContactsChildAdapter) {
            // Contacts child: this branch checks allSelected, not editMode. When allSelected is
            // set, a click toggles the item; otherwise a labelled name and phone number are joined
            // and copied to the clipboard.
            ContactsChildAdapter cadapter = (ContactsChildAdapter) adapter;
            if (cadapter.allSelected) {
                //反向操作
                if (cadapter.getItem(position).isSelected()) {
                    cadapter.getItem(position).setSelected(false);
                } else {
                    cadapter.getItem(position).setSelected(true);
                }
                cadapter.notifyItemChanged(position);
            } else {
                String contactText = getString(R.string.phone_multi) + cadapter.getItem(position).getName() + getString(R.string.phone_multi_2) + cadapter.getItem(position).getTell();
                ClipboardUtils.copyText(contactText);
                ToastUtils.showShort(R.string.copy_success);
            }
        }
    }


    @Override
    public void onResume() {
        // initData loads nothing, so this reload also fills the list when the fragment is first
        // shown, and it refreshes the list on return from the background.
        super.onResume();
        //从后台进入刷新数据
        if (hasOnePage) {
            getSendRecordData();
        } else {
            getReceiverRecordData();
        }

    }
}
