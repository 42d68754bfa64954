/*
 * Binds audio ChildBean rows as file name and file size, with a select marker shown only in edit
 * mode.
 */
package flc.ast.adapter;

import android.view.View;
import com.blankj.utilcode.util.FileUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AudioChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAudioStyleBinding> {

    public AudioChildAdapter() {
        super(R.layout.item_rv_child_audio_style, 0);
    }

    public boolean editMode;
    public boolean allSelected;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvChildAudioStyleBinding> helper, ChildBean item) {
        super.convert(helper, item);
        ItemRvChildAudioStyleBinding binding = helper.getDataBinding();
        binding.titleText.setText(FileUtils.getFileName(item.getPath()));

        String subTitle = FileUtils.getSize(item.getPath());
        binding.subtitleText.setText(subTitle);

        // In edit mode the marker mirrors the bean, and allSelected forces it on for every row, so
        // an unselected bean still shows as selected while allSelected is true. Outside edit mode
        // the marker is hidden and its state is left as it was.
        if (editMode) {
            binding.imageView.setSelected(item.isSelected());
            binding.imageView.setVisibility(View.VISIBLE);
            if (allSelected) {
                binding.imageView.setSelected(true);
            }
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
    }

}
