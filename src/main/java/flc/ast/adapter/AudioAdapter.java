/*
 * Fills each audio picker row from an AudioBean's path, using utilcode's FileUtils for the file
 * name and the size text. The check view's selected state mirrors the bean's.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvChooseAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;
import com.blankj.utilcode.util.FileUtils;

/**
 * The audio picker's rows: file name, size and the check mark.
 */
public class AudioAdapter extends BaseDBRVAdapter<AudioBean, ItemRvChooseAudioStyleBinding> {

    public AudioAdapter() {
        super(R.layout.item_rv_choose_audio_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvChooseAudioStyleBinding> helper, AudioBean item) {
        // Runs the base adapter's binding before the three views are set.
        super.convert(helper, item);
        ItemRvChooseAudioStyleBinding binding = helper.getDataBinding();
        binding.titleText.setText(FileUtils.getFileName(item.getPath()));
        binding.subtitleText.setText(FileUtils.getSize(item.getPath()));
        // Only the view's selected state changes here; the bean itself is not modified.
        binding.imageView.setSelected(item.isSelected());
    }
}
