/*
 * Binds rows for installed apps where each item is a package name string, showing icon, name with
 * version, the apk_path label followed by the package name, and the installed file size; the
 * select marker is always hidden.
 */
package flc.ast.adapter;

import android.view.View;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvApkStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AppAdapter extends BaseDBRVAdapter<String, ItemRvApkStyleBinding> {

    public AppAdapter() {
        super(R.layout.item_rv_apk_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvApkStyleBinding> helper, String item) {
        super.convert(helper, item);
        ItemRvApkStyleBinding binding = helper.getDataBinding();
        binding.ivIcon.setImageDrawable(AppUtils.getAppIcon(item));

        String name = AppUtils.getAppName(item) + "(" + AppUtils.getAppVersionName(item) +
            ")";
        binding.tvName.setText(name);

        String path = getContext().getString(R.string.apk_path) + item;
        binding.tvPath.setText(path);

        String sizeStr = FileUtils.getSize(AppUtils.getAppPath(item));
        binding.tvSize.setText(sizeStr);

        // Selecting both text views allows marquee scrolling where the layout ellipsizes them that
        // way.
        binding.tvName.setSelected(true);
        binding.tvPath.setSelected(true);
        binding.ivSelect.setVisibility(View.GONE);
    }
}
