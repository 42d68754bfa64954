/*
 * Draws the records tab's titles as labels, with only the one at selectedPosition marked selected.
 * Because convert is the only place that reads selectedPosition, the owner must rebind the rows
 * after changing it.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvTabStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The tab titles of the records tab; the row at selectedPosition is drawn selected.
 */
public class TabAdapter extends BaseDBRVAdapter<String, ItemRvTabStyleBinding> {

    public int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvTabStyleBinding> helper, String item) {
        super.convert(helper, item);
        ItemRvTabStyleBinding binding = helper.getDataBinding();
        binding.tvTab.setText(item);
        // Compares against the holder's adapter position: with selectedPosition 1, only the second
        // title is selected, and a value out of range, such as -1, leaves none selected.
        binding.tvTab.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
