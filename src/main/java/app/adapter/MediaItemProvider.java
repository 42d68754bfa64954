/*
 * Binds a media grid cell: it loads the file's thumbnail with Glide, shows a duration label only
 * for files that don't decode as images, and picks a selected or unselected state icon from the
 * item's flag. The duration itself is fetched by DurationCallback through RxUtil, which writes it
 * back into this holder's label.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.utils.RxUtil;

import media.MediaFileBean;
import flc.ast.R;

public final class MediaItemProvider extends BaseItemProvider {
    
    public MediaItemProvider() {
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_media;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MediaFileBean mediaFileBean = (MediaFileBean) o;
        Glide.with(getContext()).load(mediaFileBean.path).into((ImageView) baseViewHolder.getView(R.id.iv_media));
        String path = mediaFileBean.path;
        // Files that decode as bitmaps are images; anything else gets a duration label.
        boolean isImage;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is read, so the check allocates no pixel memory; a file that fails
            // to decode leaves non-positive dimensions and is treated as non-image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            isImage = options.outWidth > 0 && options.outHeight > 0;
        } catch (Exception e) {
            isImage = false;
        }
        if (!isImage) {
            baseViewHolder.getView(R.id.tv_duration).setVisibility(View.VISIBLE);
            // Each bind starts a new lookup; results for an item no longer bound to this label are
            // dropped by the callback.
            RxUtil.create(new DurationCallback(mediaFileBean, baseViewHolder));
        } else {
            baseViewHolder.getView(R.id.tv_duration).setVisibility(View.GONE);
        }
        baseViewHolder.getView(R.id.iv_state).setVisibility(android.view.View.VISIBLE);
        if (mediaFileBean.selected) {
            baseViewHolder.setImageResource(R.id.iv_state, R.drawable.ic_item_selected);
        } else {
            baseViewHolder.setImageResource(R.id.iv_state, R.drawable.ic_item_unselected);
        }
    }
}
