package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.k_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvApkStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Collected apps, keyed by package name. The check mark is shown only in edit mode.
 */
public class CollectAdapter extends BaseDBRVAdapter<ApkBean, ItemRvApkStyleBinding> {

    public CollectAdapter() {
        super(R.layout.item_rv_apk_style, 0);
    }

    public boolean editMode;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvApkStyleBinding> helper, ApkBean item) {
        super.convert(helper, item);
        ItemRvApkStyleBinding binding = helper.getDataBinding();
        binding.ivIcon.setImageDrawable(j_2.k(item.pkgName));

        String name = j_2.o(item.pkgName) + "(" + j_2.r(item.pkgName) +
            ")";
        binding.tvName.setText(name);

        // This appends the bean's string form, not pkgName, after the label.
        String path = getContext().getString(R.string.apk_path) + item;
        binding.tvPath.setText(path);

        String sizeStr = k_2.k(j_2.p(item.pkgName));
        binding.tvSize.setText(sizeStr);

        // Selecting the text views lets long names and paths scroll as marquees.
        binding.tvName.setSelected(true);
        binding.tvPath.setSelected(true);

        if (editMode) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.ivSelect.setSelected(item.isSelected());
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }
    }
}
