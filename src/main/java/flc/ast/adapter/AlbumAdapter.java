package flc.ast.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.cache.DataHolder;
import flc.ast.R;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ItemImgAndVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The picture and video pickers' rows: one date with the grid of its files. A tap on a file
 * toggles it (DataHolder) and tells {@link #listener}.
 */
public class AlbumAdapter extends BaseDBRVAdapter<MyImgAndVideoBean, ItemImgAndVideoBinding> {

    /**
     * Told after a single file inside a row was toggled.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged();
    }

    public OnSelectChangedListener listener;

    public AlbumAdapter() {
        super(R.layout.item_img_and_video, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemImgAndVideoBinding> helper, MyImgAndVideoBean item) {
        super.convert(helper, item);
        ItemImgAndVideoBinding binding = helper.getDataBinding();
        binding.tvDate.setText(item.getDate());
        // The row's check mark follows the whole date's select flag.
        binding.ivSelect.setImageResource(item.isSelect() ? R.drawable.ic_item_selected
                : R.drawable.ic_item_unselected);
        // A new inner adapter is made on every bind, so a recycled row never shows the previous
        // date's files.
        ImgAndVideoItemAdapter itemAdapter = new ImgAndVideoItemAdapter();
        // Four thumbnails per grid line.
        binding.rvImgList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvImgList.setAdapter(itemAdapter);
        itemAdapter.setList(item.getList());
        // DataHolder gets this adapter, the inner adapter, the row and its binding so a tap can
        // update the row and tell listener.
        itemAdapter.setOnItemClickListener(new DataHolder(this, itemAdapter, item, binding));
    }
}
