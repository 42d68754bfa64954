package flc.ast.adapter;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.k_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.apkextract.lib.model.AeExportInfo;

import flc.ast.R;
import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Exported apps, displayed through their package name. The path line is the label, a colon, then
 * the package name.
 */
public class ExportedAppAdapter extends BaseDBRVAdapter<AeExportInfo, ItemRvOutPutAppStyleBinding> {

    public ExportedAppAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> helper, AeExportInfo item) {
        super.convert(helper, item);
        ItemRvOutPutAppStyleBinding binding = helper.getDataBinding();
        binding.iconView.setImageDrawable(j_2.k(item.packageName));

        String name = j_2.o(item.packageName) + "(" + j_2.r(item.packageName) +
            ")";
        binding.titleText.setText(name);

        String path = getContext().getString(R.string.apk_path) + ":" + item.packageName;
        binding.subtitleText.setText(path);

        // The size is looked up by package name, not from an exported file.
        String sizeStr = k_2.k(j_2.p(item.packageName));
        binding.sizeText.setText(sizeStr);

        binding.titleText.setSelected(true);
        binding.subtitleText.setSelected(true);
    }

}
