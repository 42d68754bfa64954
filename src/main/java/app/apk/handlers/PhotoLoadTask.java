/*
 * Queries media with MediaQuery in the background and passes the file paths through
 * PathUtil.joinPaths. What comes back is shown in PictureActivity's album list, or the empty text
 * is shown instead. accept closes the loading dialog last.
 */
package app.apk.handlers;

import android.view.View;
import com.blankj.utilcode.util.CollectionUtils;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.PictureActivity;
import flc.ast.bean.MyImgAndVideoBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;

import stark.common.basic.utils.RxUtil;

import util.PathUtil;

public final class PhotoLoadTask implements RxUtil.Callback {
    public final PictureActivity activity;
    public PhotoLoadTask(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object _photos) {
        List<MyImgAndVideoBean> photos = (List<MyImgAndVideoBean>) _photos;
        PictureActivity activity = this.activity;

        // A null or empty list leaves the adapter's earlier rows in place and only switches which
        // view is visible.
        if (!CollectionUtils.isEmpty(photos)) {
            activity.mDataBinding.tvPictureEmpty.setVisibility(View.GONE);
            activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            PictureActivity.getAlbumAdapter(activity).setList(photos);
        } else {
            activity.mDataBinding.tvPictureEmpty.setVisibility(View.VISIBLE);
            activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // activity.mContext is read on the background thread. The query is made with 1, where
        // VideoScanTask uses 2.
        List<SelectMediaEntity> mediaEntities =
                MediaQuery.query(activity.mContext, 1);
        List<String> photoFiles = new ArrayList<>();
        for (SelectMediaEntity mediaFile : mediaEntities) {
            photoFiles.add(mediaFile.getPath());
        }
        // The value joinPaths returns is what accept receives and casts to a list of
        // MyImgAndVideoBean.
        emitter.onNext(PathUtil.joinPaths(photoFiles));
    }
}
