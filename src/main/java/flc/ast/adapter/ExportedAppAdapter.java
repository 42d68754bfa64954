/*
 * Binds exported-app records (AeExportInfo) to rows by looking up each package among installed
 * apps: icon, name with version, a label joined to the package name by a colon, and the installed
 * file size.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.apkextract.lib.model.AeExportInfo;

import flc.ast.R;
import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

public class ExportedAppAdapter extends BaseDBRVAdapter<AeExportInfo, ItemRvOutPutAppStyleBinding> {

    public ExportedAppAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> helper, AeExportInfo item) {
        super.convert(helper, item);
        ItemRvOutPutAppStyleBinding binding = helper.getDataBinding();
        binding.iconView.setImageDrawable(AppUtils.getAppIcon(item.packageName));

        String name = AppUtils.getAppName(item.packageName) + "(" + AppUtils.getAppVersionName(item.packageName) +
            ")";
        binding.titleText.setText(name);

        // For package pkg.name the subtitle reads the apk_path text followed by ":pkg.name".
        String path = getContext().getString(R.string.apk_path) + ":" + item.packageName;
        binding.subtitleText.setText(path);

        String sizeStr = FileUtils.getSize(AppUtils.getAppPath(item.packageName));
        binding.sizeText.setText(sizeStr);

        // Selected title and subtitle allow marquee scrolling of long text where the layout
        // enables it.
        binding.titleText.setSelected(true);
        binding.subtitleText.setSelected(true);
    }

}
