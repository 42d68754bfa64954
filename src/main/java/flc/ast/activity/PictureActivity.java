/*
 * Shows the device's photo albums as rows that the user selects whole, then queues the chosen
 * images for sending. PhotoLoadTask fills the adapter through getAlbumAdapter. Row taps and the
 * select-all control set the selected flags on albums and their MediaFileBean items, then rebuild
 * mSelPicList, the flat list of chosen paths. The send button turns mSelPicList into FileInfo
 * transferables for TransferableSendManager and saves a send record. It then copies the size and
 * time estimates into FileSendShowQrActivity's static fields and starts that screen.
 */
package flc.ast.activity;

import app.apk.handlers.PhotoLoadTask;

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
import flc.ast.databinding.ActivityPictureBinding;
import flc.ast.manager.SendRecordManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import app.device.AdDeviceHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    /**
     * Paths of every selected image in adapter order; it is rebuilt from scratch on each selection
     * change, so it never holds duplicates.
     */
    public List<String> mSelPicList = new ArrayList<>();

    private AlbumAdapter mAlbumAdapter;

    /**
     * True means the next select-all tap selects everything, and false means it clears everything;
     * it starts true and is recomputed after each row tap.
     */
    public boolean mClickAll = true;

    /**
     * Whole seconds computed by getSendFileSize from totalSize.
     */
    private long spendTime;

    private long totalSize;

    /**
     * One ChildBean per path of the latest send, handed to the saved record.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();

    private void addSendRecordData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            // This local total shadows the field and is summed again from the paths in
            // mChildBeans.
            long totalSize = 0;
            for (ChildBean childBean : mChildBeans) {
                totalSize += FileUtils.getLength(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(1);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // For example, 3 files totalling 5242880 bytes give "3", the send_count_desc text and
            // "5MB", rounded to whole units.
            sendBean.setDesc(mChildBeans.size() + getString(R.string.send_count_desc) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
            sendBean.setBeans(mChildBeans);

            new SendRecordManager().add(sendBean);
        }
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAlbum.setAdapter(mAlbumAdapter);
        mAlbumAdapter.listener = new AdDeviceHelper(this, 6);
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tv_select_all) {
            // With no albums loaded, the tap only shows a toast and leaves the flags and label
            // unchanged.
            if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                // The whole list is refreshed because every row's selected state may have changed.
                mAlbumAdapter.notifyDataSetChanged();
                // The label is the prefix, the selected count and a closing parenthesis.
                mDataBinding.tvSend.setText(getString(R.string.send_label_prefix) + mSelPicList.size() + ")");
            } else {
                ToastUtils.showShort(getString(R.string.no_album_data));
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_send) {
            if (!CollectionUtils.isEmpty(mSelPicList)) {
                // Totals are computed first, so spendTime and totalSize are ready for the static
                // fields below.
                getSendFileSize();

                // Cleared so a second send from this screen does not carry the earlier selection
                // into the new record.
                mChildBeans.clear();

                ArrayList<Transferable> transferables = new ArrayList<>();
                ArrayList<MediaFileBean> mediaFileBeans = new ArrayList<>();
                for (String sel : mSelPicList) {
                    // Each FileInfo carries the file name, the file's content Uri as a string, the
                    // IMAGE type and the byte length.
                    transferables.add(new FileInfo(FileUtils.getFileName(sel), UriUtils.file2Uri(FileUtils.getFileByPath(sel)).toString(),
                        FileType.IMAGE, FileUtils.getLength(sel)));
                    mChildBeans.add(new ChildBean(sel));

                    mediaFileBeans.add(new MediaFileBean(sel));
                }

                addSendRecordData();
                TransferableSendManager.getInstance().setTransferables(transferables);
                // Set before startActivity because FileSendShowQrActivity reads these values in
                // initView.
                FileSendShowQrActivity.sSpendTime = spendTime;
                FileSendShowQrActivity.sTotalSize = totalSize;

                startActivity(FileSendShowQrActivity.class);
            } else {
                ToastUtils.showShort(R.string.select_empty_hint);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A row tap toggles the album and gives all its images the same new state, so images are
        // never picked one by one here.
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

        // The flat list is rebuilt from all albums rather than patched, so selections in other
        // rows carry over.
        mSelPicList.clear();
        for (MyImgAndVideoBean myVideoAndImgBean : mAlbumAdapter.getData()) {
            for (MediaFileBean mediaFileBean : myVideoAndImgBean.getList()) {
                if (mediaFileBean.selected) mSelPicList.add(mediaFileBean.path);
            }
        }

        boolean flag = false;
        // flag ends true if any album is unselected: with 2 of 3 albums selected it is true, the
        // select-all icon turns off and the next tap selects all.
        for (MyImgAndVideoBean myVideoAndImgBean : mAlbumAdapter.getData()) {
            if (!myVideoAndImgBean.isSelect()) {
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

        mDataBinding.tvSend.setText(getString(R.string.send_label_prefix) + mSelPicList.size() + ")");

        // Only this row is redrawn, since no other row's state changed.
        mAlbumAdapter.notifyItemChanged(position);
    }

    private void selectAllFile() {
        mClickAll = false;
        // Cleared first so paths already selected are not added twice.
        mSelPicList.clear();
        mDataBinding.ivSelectAll.setSelected(true);
        for (MyImgAndVideoBean myVideoAndImgBean : mAlbumAdapter.getData()) {
            myVideoAndImgBean.setSelect(true);
            for (MediaFileBean mediaFileBean : myVideoAndImgBean.getList()) {
                mediaFileBean.selected = true;
                mSelPicList.add(mediaFileBean.path);
            }
        }
    }

    private void unSelectAllFile() {
        mSelPicList.clear();
        mClickAll = true;
        mDataBinding.ivSelectAll.setSelected(false);
        for (MyImgAndVideoBean myVideoAndImgBean : mAlbumAdapter.getData()) {
            myVideoAndImgBean.setSelect(false);
            for (MediaFileBean mediaFileBean : myVideoAndImgBean.getList()) {
                mediaFileBean.selected = false;
            }
        }
    }

    private void getPhotoData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new PhotoLoadTask(this));
    }

    public static AlbumAdapter getAlbumAdapter(PictureActivity activity) { return activity.mAlbumAdapter; }

    private void getSendFileSize() {
        totalSize = 0;
        int size = mSelPicList.size();
        for (int i = 0; i < size; i++) {
            // Sums FileUtils.getLength of each selected path, in bytes.
            totalSize += FileUtils.getLength(mSelPicList.get(i));
        }
        // 按每秒约22.5MB估算发送耗时
        spendTime = (long) (totalSize / 2.359296E07);
        // A non-empty send below one second's worth, such as 10000 bytes, shows 1 second instead
        // of 0.
        if (spendTime == 0 && totalSize != 0) {
            spendTime = 1;
        }
    }
}
