/*
 * Lists audio files and sends the ones the user picks. Loading starts through RxUtil with an
 * AudioLoadCallback after a scanning dialog is shown. Selection is tracked as file paths in
 * mSelAudioList, toggled per item or in bulk. A send tap, handled in onClickCallback, builds one
 * FileInfo per path and stores a type-3 send record. It then registers the files with
 * TransferableSendManager and opens the QR screen with the total size and estimated time in its
 * static fields.
 */
package flc.ast.activity;

import app.apk.handlers.AudioLoadCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import media.MediaFileBean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AudioAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAudioBinding;
import flc.ast.manager.SendRecordManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {
    private AudioAdapter mAudioAdapter;
    /**
     * Paths of the selected files; initView creates the list, so it is null before initView runs.
     */
    private List<String> mSelAudioList;
    /**
     * True means the next select-all tap selects every item; false means the next tap clears them.
     */
    private boolean mSelectAll;
    private long mSpendTime;
    private long mTotalSize;
    /**
     * Refilled from mSelAudioList on each send and stored as the record's entries.
     */
    private List<ChildBean> mChildBeans = new ArrayList();

    /**
     * Writes a type-3 record whose description is the count, a fixed string and the summed file
     * sizes; it returns without a record when no paths were collected.
     */
    private void addSendRecordData() {
        if (CollectionUtils.isEmpty(this.mChildBeans)) {
            return;
        }
        long size = 0;
        Iterator<ChildBean> it = this.mChildBeans.iterator();
        while (it.hasNext()) {
            size += FileUtils.getLength(it.next().getPath());
        }
        SendBean sendBean = new SendBean();
        sendBean.setType(3);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        sendBean.setDesc(this.mChildBeans.size() + getString(R.string.send_size_desc) + ConvertUtils.byte2FitMemorySize(size, 0));
        sendBean.setBeans(this.mChildBeans);
        new SendRecordManager().add(sendBean);
    }

    private void getAudioData() {
        showDialog(getString(R.string.file_scanning));
        RxUtil.create(new AudioLoadCallback(this));
    }

    /**
     * Sums the file lengths by path into mTotalSize, then divides by a fixed divisor and truncates
     * to get mSpendTime.
     */
    private void getSendFileSize() {
        this.mTotalSize = 0L;
        int size = this.mSelAudioList.size();
        for (int i = 0; i < size; i++) {
            this.mTotalSize = FileUtils.getLength(this.mSelAudioList.get(i)) + this.mTotalSize;
        }
        // Estimated send time; at least 1 when there is anything to send
        long spendTime = (long) ((this.mTotalSize / 2.359296E7d) * 1.0d);
        this.mSpendTime = spendTime;
        // A total of 5,000,000 bytes truncates to 0 and is raised to 1; an empty selection keeps a
        // time of 0.
        if (spendTime != 0 || this.mTotalSize == 0) {
            return;
        }
        this.mSpendTime = 1L;
    }

    /**
     * An empty list leaves hasUnselected false, so the icon shows selected and the next select-all
     * tap clears.
     */
    private void hasSelectAllFile() {
        boolean hasUnselected = false;
        for (AudioBean audioBean : this.mAudioAdapter.getData()) {
            if (!audioBean.isSelected()) {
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

    /**
     * Clears the path list first, so a bulk select does not duplicate paths already chosen by
     * single taps. mChildBeans is not touched here because it is rebuilt at send time.
     */
    private void selectAllOrNotAudio(boolean select) {
        this.mSelAudioList.clear();
        if (select) {
            for (AudioBean audioBean : this.mAudioAdapter.getData()) {
                if (!audioBean.isSelected()) {
                    audioBean.setSelected(true);
                }
                this.mSelAudioList.add(audioBean.getPath());
            }
            this.mDataBinding.ivAppSelectAll.setSelected(true);
        } else {
            Iterator<AudioBean> it = this.mAudioAdapter.getData().iterator();
            while (it.hasNext()) {
                AudioBean next = it.next();
                if (next.isSelected()) {
                    next.setSelected(false);
                }
            }
            this.mDataBinding.ivAppSelectAll.setSelected(false);
        }
        this.mAudioAdapter.notifyDataSetChanged();
        // The label is the prefix string, then the selected count, then ")".
        this.mDataBinding.tvAppSend.setText(getString(R.string.string_select_audio) + this.mSelAudioList.size() + ")");
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void initView() {
        this.mSelectAll = true;
        // The list is created here, so initView must run before any click handler uses it.
        this.mSelAudioList = new ArrayList();
        this.mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(this.mContext));
        AudioAdapter audioAdapter = new AudioAdapter();
        this.mAudioAdapter = audioAdapter;
        this.mDataBinding.rvAudio.setAdapter(audioAdapter);
        this.mDataBinding.ivAppBack.setOnClickListener(this);
        this.mAudioAdapter.setOnItemClickListener(this);
        this.mDataBinding.tvAppSelectAll.setOnClickListener(this);
        this.mDataBinding.tvAppSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id != R.id.ivAppBack) {
            // The send id is not matched here and goes to super.onClick.
            if (id != R.id.tvAppSelectAll) {
                super.onClick(view);
                return;
            } else if (CollectionUtils.isEmpty(this.mAudioAdapter.getData())) {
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

    /**
     * Handles only the send button; an empty selection shows a hint and sends nothing.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() != R.id.tvAppSend) {
            return;
        }
        if (CollectionUtils.isEmpty(this.mSelAudioList)) {
            ToastUtils.showShort(R.string.select_empty_hint);
            return;
        }
        // Cleared so that entries from an earlier send on this screen are not recorded again.
        this.mChildBeans.clear();
        getSendFileSize();
        ArrayList transferables = new ArrayList();
        ArrayList mediaBeans = new ArrayList();
        for (String path : this.mSelAudioList) {
            // Each FileInfo carries the file name, a URI built from the file, the audio type and
            // the file length.
            transferables.add(new FileInfo(FileUtils.getFileName(path), UriUtils.file2Uri(FileUtils.getFileByPath(path)).toString(), FileType.AUDIO, FileUtils.getLength(path)));
            this.mChildBeans.add(new ChildBean(path));
            mediaBeans.add(new MediaFileBean(path));
        }
        // Runs after the loop because the record is built from the freshly filled mChildBeans.
        addSendRecordData();
        TransferableSendManager.getInstance().setTransferables(transferables);
        FileSendShowQrActivity.sSpendTime = this.mSpendTime;
        FileSendShowQrActivity.sTotalSize = this.mTotalSize;
        startActivity(FileSendShowQrActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Flips the tapped item's flag, then adds or removes its path: the scan sets found if the
        // path is present, and remove(path) drops the first match.
        this.mAudioAdapter.getItem(position).setSelected(!this.mAudioAdapter.getItem(position).isSelected());
        boolean isEmpty = CollectionUtils.isEmpty(this.mSelAudioList);
        String path = this.mAudioAdapter.getItem(position).getPath();
        if (isEmpty) {
            this.mSelAudioList.add(path);
        } else {
            boolean found = false;
            Iterator<String> it = this.mSelAudioList.iterator();
            while (it.hasNext()) {
                if (path.equals(it.next())) {
                    found = true;
                }
            }
            if (found) {
                this.mSelAudioList.remove(path);
            } else {
                this.mSelAudioList.add(path);
            }
        }
        hasSelectAllFile();
        this.mDataBinding.tvAppSend.setText(getString(R.string.string_select_audio) + this.mSelAudioList.size() + ")");
        // The whole list is redrawn, not just the tapped row.
        this.mAudioAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    public static AudioAdapter getAudioAdapter(AudioActivity audioActivity) {
        return audioActivity.mAudioAdapter;
    }
}
