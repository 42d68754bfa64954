/*
 * Lists scanned videos in group rows, lets the user select whole groups or everything at once, and
 * hands the chosen files to the transfer module before opening the QR send screen. initData starts
 * a VideoScanTask through RxUtil under a loading dialog. The selection methods read mAlbumAdapter,
 * which initView creates. Selection is kept in two places that are kept in step: the flags on each
 * group and each MediaFileBean, and mVideoList, the flat path list rebuilt from those flags. On
 * confirm, the paths become FileInfo transferables and a SendRecordManager entry, and a size and
 * time estimate goes to FileSendShowQrActivity through static fields.
 */
package flc.ast.activity;

import app.apk.handlers.VideoScanTask;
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
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityVideoBinding;
import flc.ast.manager.SendRecordManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import lookup.GridSpanLookup;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    /**
     * Flat list of selected video paths, cleared and refilled from the bean flags whenever the
     * selection changes; its size is the count shown on the confirm button.
     */
    public List<String> mVideoList = new ArrayList<>();
    private AlbumAdapter mAlbumAdapter;
    /**
     * Byte total of the current selection and its derived time estimate, both filled by
     * getSendFileSize and copied to FileSendShowQrActivity on confirm.
     */
    private long totalSize;
    private long spendTime;
    /**
     * True means the next select-all press selects everything, and false means it clears
     * everything; item clicks also reset it according to whether every group is selected.
     */
    public boolean mClickAll = true;
    /**
     * One ChildBean per sent path, rebuilt on each confirm and handed to the send record.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();

    /**
     * Writes one send-history entry only when mChildBeans is non-empty; otherwise it does nothing.
     * The description joins the file count, the file_count string and the summed length of all
     * paths, formatted with no decimal places.
     */
    private void addSendRecordData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long childTotalSize = 0;
            for (ChildBean childBean : mChildBeans) {
                childTotalSize += FileUtils.getLength(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(2);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_count) + ConvertUtils.byte2FitMemorySize(childTotalSize, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordManager().add(sendBean);
        }
    }

    /**
     * Shows the loading dialog and runs VideoScanTask through RxUtil, giving the task this
     * activity.
     */
    private void getPhotoData() {
        showDialog(getString(R.string.loading));
        VideoScanTask videoScanTask = new VideoScanTask(this);
        RxUtil.create(videoScanTask);
    }

    /**
     * Static accessor that reaches the private adapter through a given activity instance.
     */
    public static AlbumAdapter getAlbumAdapter(VideoActivity activity) { return activity.mAlbumAdapter; }

    private void getSendFileSize() {
        totalSize = 0;
        int size = mVideoList.size();
        for (int i = 0; i < size; i++) {
            totalSize += FileUtils.getLength(mVideoList.get(i));
        }
        // rough transfer time estimate, never 0 when there is data
        spendTime = (long) (totalSize / (22.5 * 1024 * 1024));
        // Only an empty selection keeps 0; the 10,485,760-byte case above becomes 1.
        if (spendTime == 0 && totalSize != 0) {
            spendTime = 1;
        }
    }

    /**
     * Clears every group and file flag and empties mVideoList, then sets mClickAll so the next
     * press selects all again; the caller must refresh the adapter.
     */
    private void unSelectAllFile() {
        // unselect
        mVideoList.clear();
        mClickAll = true;
        mDataBinding.ivSelectAll.setSelected(false);
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
            bean.setSelect(false);
            for (MediaFileBean mediaFileBean : bean.getList()) {
                mediaFileBean.selected = false;
            }
        }
    }

    /**
     * Marks every group and file selected and rebuilds mVideoList with every file path in adapter
     * order; mClickAll false makes the next press clear the selection.
     */
    private void selectAllFile() {
        // select all
        mClickAll = false;
        mVideoList.clear();
        mDataBinding.ivSelectAll.setSelected(true);
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
            bean.setSelect(true);
            for (MediaFileBean mediaFileBean : bean.getList()) {
                mediaFileBean.selected = true;
                mVideoList.add(mediaFileBean.path);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);

        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvVideo.setAdapter(mAlbumAdapter);
        // Told when a single file inside a group row is toggled.
        mAlbumAdapter.listener = new GridSpanLookup(this, 5);
        mAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeated taps before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvFinishChooseVideo) {
            // With no scanned groups only a toast appears, and mClickAll is not toggled.
            if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                // A full refresh is needed because every row's state may have changed; the button
                // text then shows the selected count followed by a closing parenthesis.
                mAlbumAdapter.notifyDataSetChanged();
                mDataBinding.tvConfirm.setText(getString(R.string.img_confirm_choose) + mVideoList.size() + ")");
            } else {
                ToastUtils.showShort(getString(R.string.no_photo_data));
            }
        } else {
            // Any other view id, such as tvConfirm or llSelectAll, goes to the base class handler.
            super.onClick(view);
        }
    }

    /**
     * Acts only for tvDialogConfirm. With nothing selected it only shows a toast; otherwise it
     * builds one FileInfo per selected path from its name, file URI string, VIDEO type and length,
     * records the send, registers the list with TransferableSendManager, passes size and time
     * through static fields and opens FileSendShowQrActivity.
     */
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvDialogConfirm) {
            if (CollectionUtils.isEmpty(mVideoList)) {
                ToastUtils.showShort(R.string.please_select_sendd);
                return;
            }
            // Cleared first so that repeated confirms do not pile up children from earlier sends.
            mChildBeans.clear();
            getSendFileSize();
            List<Transferable> transferables = new ArrayList<>();
            List<MediaFileBean> mediaFileBeans = new ArrayList<>();
            for (String path : mVideoList) {
                transferables.add(new FileInfo(FileUtils.getFileName(path), UriUtils.file2Uri(FileUtils.getFileByPath(path)).toString(), FileType.VIDEO, FileUtils.getLength(path)));
                mediaFileBeans.add(new MediaFileBean(path));
                mChildBeans.add(new ChildBean(path));
            }
            addSendRecordData();

            // Transferables and static fields are set before startActivity so the next screen
            // finds them ready.
            TransferableSendManager.getInstance().setTransferables(transferables);
            FileSendShowQrActivity.sSpendTime = spendTime;
            FileSendShowQrActivity.sTotalSize = totalSize;
            startActivity(FileSendShowQrActivity.class);
        }
    }

    /**
     * Toggles a whole group: the group flag flips and every file inside it copies the new value.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mAlbumAdapter.getItem(position).isSelect()) {
            mAlbumAdapter.getItem(position).setSelect(false);
            for (MediaFileBean mediaFileBean : mAlbumAdapter.getItem(position).getList()) {
                mediaFileBean.selected = false;
            }
        } else {
            mAlbumAdapter.getItem(position).setSelect(true);
            for (MediaFileBean mediaFileBean : mAlbumAdapter.getItem(position).getList()) {
                mediaFileBean.selected = true;
            }
        }

        // Rebuilt from every file flag across all groups, so per-file flags set elsewhere are
        // counted too.
        mVideoList.clear();
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
            for (MediaFileBean mediaFileBean : bean.getList()) {
                if (mediaFileBean.selected) {
                    mVideoList.add(mediaFileBean.path);
                }
            }
        }

        // noSelected becomes true if any group is unselected: for groups [selected, unselected] it
        // is true, so the icon turns off and the next select-all press selects everything. The
        // clear-all state is set only when every group is selected.
        boolean noSelected = false;
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
            if (!bean.isSelect()) {
                noSelected = true;
            }
        }
        if (noSelected) {
            mClickAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        }

        mDataBinding.tvConfirm.setText(getString(R.string.img_confirm_choose) + mVideoList.size() + ")");

        // Only the clicked row is redrawn, since only its group changed; the icon and the count
        // were updated directly above.
        mAlbumAdapter.notifyItemChanged(position);
    }

}
