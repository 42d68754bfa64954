/*
 * Binds one video of a record into the thumbnail row layout that ImageAdapter also uses. Glide
 * loads a frame from the path, the duration overlay shows the length as mm:ss, and the check mark
 * follows ImageAdapter.showCheck with the two flags that RecordAdapter sets before the list is
 * filled.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvImgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * The videos of one record as thumbnails with their duration; check marks show in edit mode.
 */
public class VideoAdapter extends BaseDBRVAdapter<ChildBean, ItemRvImgStyleBinding> {

    /**
     * Read on every bind, so changing either flag only shows after the rows are bound again.
     */
    public boolean editMode;
    public boolean allSelected;

    public VideoAdapter() {
        super(R.layout.item_rv_img_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvImgStyleBinding> helper, ChildBean item) {
        super.convert(helper, item);
        ItemRvImgStyleBinding binding = helper.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(binding.firstImageView);
        // ImageAdapter hides this overlay in the same layout, so it is shown explicitly here.
        binding.containerLayout.setVisibility(View.VISIBLE);
        // The duration is read from the file on every bind and formatted by TimeUtil.getMmss.
        binding.titleText.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
        ImageAdapter.showCheck(binding, item, editMode, allSelected);
    }
}
