/*
 * Binds saved ApkBean entries as installed-app rows: icon, name with version and size come from
 * the package name, the path line puts apk_path before the bean's string form, and the select
 * marker appears only in edit mode.
 */
package flc.ast.adapter;

import android.view.View;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvApkStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CollectAdapter extends BaseDBRVAdapter<ApkBean, ItemRvApkStyleBinding> {

    public CollectAdapter() {
        super(R.layout.item_rv_apk_style, 0);
    }

    /**
     * Read at bind time, so toggling it takes effect only after the adapter redraws its rows.
     */
    public boolean editMode;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvApkStyleBinding> helper, ApkBean item) {
        super.convert(helper, item);
        ItemRvApkStyleBinding binding = helper.getDataBinding();
        binding.ivIcon.setImageDrawable(AppUtils.getAppIcon(item.pkgName));

        String name = AppUtils.getAppName(item.pkgName) + "(" + AppUtils.getAppVersionName(item.pkgName) +
            ")";
        binding.tvName.setText(name);

        String path = getContext().getString(R.string.apk_path) + item;
        binding.tvPath.setText(path);

        String sizeStr = FileUtils.getSize(AppUtils.getAppPath(item.pkgName));
        binding.tvSize.setText(sizeStr);

        binding.tvName.setSelected(true);
        binding.tvPath.setSelected(true);

        // There is no all-selected override here, so the marker always reflects the bean's own
        // flag.
        if (editMode) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.ivSelect.setSelected(item.isSelected());
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }
    }
}
