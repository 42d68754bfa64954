/*
 * Queries media with MediaQuery in the background and passes the file paths through
 * PathUtil.joinPaths. What comes back is shown in VideoActivity's list, or the empty text is shown
 * instead. accept closes the loading dialog last.
 */
package app.apk.handlers;

import android.view.View;
import com.blankj.utilcode.util.CollectionUtils;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.VideoActivity;
import flc.ast.bean.MyImgAndVideoBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;

import stark.common.basic.utils.RxUtil;

import util.PathUtil;

public final class VideoScanTask implements RxUtil.Callback {
    public final VideoActivity activity;
    public VideoScanTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object _videos) {
        List<MyImgAndVideoBean> videos = (List<MyImgAndVideoBean>) _videos;
        VideoActivity activity = this.activity;

        // A null or empty list leaves the adapter's earlier rows in place and only switches which
        // view is visible.
        if (!CollectionUtils.isEmpty(videos)) {
            activity.mDataBinding.tvVideoEmpty.setVisibility(View.GONE);
            activity.mDataBinding.rvVideo.setVisibility(View.VISIBLE);
            VideoActivity.getAlbumAdapter(activity).setList(videos);
        } else {
            activity.mDataBinding.tvVideoEmpty.setVisibility(View.VISIBLE);
            activity.mDataBinding.rvVideo.setVisibility(View.GONE);
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // activity.mContext is read on the background thread. The query is made with 2, where
        // PhotoLoadTask uses 1.
        List<SelectMediaEntity> mediaEntities =
                MediaQuery.query(activity.mContext, 2);
        List<String> videoFiles = new ArrayList<>();
        for (SelectMediaEntity mediaFile : mediaEntities) {
            videoFiles.add(mediaFile.getPath());
        }
        // The value joinPaths returns is what accept receives and casts to a list of
        // MyImgAndVideoBean.
        emitter.onNext(PathUtil.joinPaths(videoFiles));
    }
}
