/*
 * Binds installed-app rows from an ApkBean's package name: icon, name with the version in
 * parentheses, package, size of the app's installed file, and a select marker taken from the bean.
 */
package flc.ast.adapter;

import android.view.View;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {

    public ApkAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    /**
     * Index of the row whose divider is hidden, while every other row shows viewLine. With the
     * default of 0 the first row hides it until the field changes and the list redraws.
     */
    public int selectedPosition;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvAppStyleBinding> helper, ApkBean item) {
        super.convert(helper, item);
        ItemRvAppStyleBinding binding = helper.getDataBinding();
        binding.ivIcon.setImageDrawable(AppUtils.getAppIcon(item.pkgName));

        String name = AppUtils.getAppName(item.pkgName) + "(" + AppUtils.getAppVersionName(item.pkgName) +
            ")";
        binding.tvName.setText(name);
        binding.tvPackage.setText(item.pkgName);

        String sizeStr = FileUtils.getSize(AppUtils.getAppPath(item.pkgName));
        binding.tvSize.setText(sizeStr);
        binding.ivSelect.setSelected(item.isSelected());
        binding.viewLine.setVisibility(selectedPosition != helper.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }
}
