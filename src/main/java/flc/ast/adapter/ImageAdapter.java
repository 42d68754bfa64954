package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvImgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The pictures of one record as thumbnails; check marks show in edit mode.
 */
public class ImageAdapter extends BaseDBRVAdapter<ChildBean, ItemRvImgStyleBinding> {

    /**
     * Both flags are read only when a row binds. After changing them the adapter must be notified
     * for visible rows to change.
     */
    public boolean editMode;
    public boolean allSelected;

    public ImageAdapter() {
        super(R.layout.item_rv_img_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvImgStyleBinding> helper, ChildBean item) {
        super.convert(helper, item);
        ItemRvImgStyleBinding binding = helper.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(binding.firstImageView);
        // The duration row is always hidden, since these are pictures.
        binding.containerLayout.setVisibility(View.GONE);
        showCheck(binding, item, editMode, allSelected);
    }

    /** The check mark of a thumbnail: shown in edit mode, forced on while all are selected. */
    static void showCheck(ItemRvImgStyleBinding binding, ChildBean item, boolean editMode,
            boolean allSelected) {
        if (editMode) {
            binding.secondImageView.setVisibility(View.VISIBLE);
            // allSelected shows every mark without changing item.isSelected.
            binding.secondImageView.setSelected(allSelected || item.isSelected());
        } else {
            // Outside edit mode the mark is hidden whatever the item's state.
            binding.secondImageView.setVisibility(View.GONE);
        }
    }
}
