package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import media.MediaFileBean;
import flc.ast.R;

/**
 * Reads a media file's duration off the calling thread and shows it as mm:ss in the holder's
 * duration label, while that label still shows this item.
 */
public final class DurationCallback implements RxUtil.Callback {

    public final MediaFileBean mediaItem;
    public final BaseViewHolder holder;

    public DurationCallback(MediaFileBean mediaFileBean, BaseViewHolder baseViewHolder) {
        this.mediaItem = mediaFileBean;
        this.holder = baseViewHolder;
        // The label remembers the item it was last bound to, so a late result for another item
        // is dropped.
        baseViewHolder.getView(R.id.tv_duration).setTag(mediaFileBean);
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        int duration = MediaUtil.getDuration(this.mediaItem.path);
        // Each run emits exactly one formatted string, which accept then writes.
        observableEmitter.onNext(TimeUtil.getMmss(duration));
    }

    @Override
    public void accept(Object obj) {
        if (holder.getView(R.id.tv_duration).getTag() == mediaItem) {
            holder.setText(R.id.tv_duration, (String) obj);
        }
    }
}
