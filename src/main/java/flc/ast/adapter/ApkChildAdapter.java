/*
 * Binds ChildBean rows in one of two modes chosen by showAppInfo: the path is read either as an
 * installed package name or as the location of an APK file on disk. The edit flags control the
 * select marker, and selectedPosition hides one row's divider. All four flags are public fields
 * read at bind time, so a change shows only after the adapter redraws.
 */
package flc.ast.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAppStyleBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAppStyleBinding> {

    public ApkChildAdapter() {
        super(R.layout.item_rv_child_app_style, 0);
    }

    public boolean showAppInfo;
    public int selectedPosition;
    public boolean editMode;
    public boolean allSelected;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvChildAppStyleBinding> helper, ChildBean item) {
        super.convert(helper, item);
        ItemRvChildAppStyleBinding binding = helper.getDataBinding();
        if (showAppInfo) {
            // Package-name mode: icon, name, version and size all come from the installed app.
            binding.ivIcon.setImageDrawable(AppUtils.getAppIcon(item.getPath()));

            String name = AppUtils.getAppName(item.getPath()) + "(" + AppUtils.getAppVersionName(item.getPath()) +
                ")";
            binding.tvName.setText(name);
            binding.tvPath.setText(item.getPath());

            String sizeStr = FileUtils.getSize(AppUtils.getAppPath(item.getPath()));
            binding.tvSize.setText(sizeStr);
        } else {
            // load the icon of an apk file that is not installed
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(item.getPath(), 1);
            Drawable icon = null;
            if (packageInfo != null) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Pointing both source paths at the archive lets loadIcon read the icon from the
                // file itself; a null PackageInfo, returned when the file cannot be parsed, leaves
                // the icon null.
                appInfo.sourceDir = item.getPath();
                appInfo.publicSourceDir = item.getPath();
                try {
                    // An OutOfMemoryError while decoding is only logged, and the icon stays null,
                    // so the row shows no image.
                    icon = appInfo.loadIcon(packageManager);
                } catch (OutOfMemoryError e) {
                    Log.e("ApkIconLoader", e.toString());
                }
            }
            binding.ivIcon.setImageDrawable(icon);
            String name = FileUtils.getFileName(item.getPath());
            binding.tvName.setText(name);

            // parent directory of the file, including the trailing separator
            String dirName = "";
            if (!StringUtils.isSpace(item.getPath())) {
                int lastSeparator = item.getPath().lastIndexOf(File.separator);
                if (lastSeparator != -1) {
                    // For /sdcard/Download/a.apk this keeps /sdcard/Download/; a blank path or one
                    // with no separator leaves the empty prefix, so only the apk_source text is
                    // shown.
                    dirName = item.getPath().substring(0, lastSeparator + 1);
                }
            }
            String path = getContext().getString(R.string.apk_source) + dirName;
            binding.tvPath.setText(path);

            String sizeStr = FileUtils.getSize(item.getPath());
            binding.tvSize.setText(sizeStr);
        }

        binding.ivSelect.setSelected(item.isSelected());
        binding.viewLine.setVisibility(selectedPosition != helper.getAdapterPosition() ? View.VISIBLE : View.GONE);

        // In edit mode allSelected overrides the bean and forces every marker on; outside edit
        // mode the marker is hidden, although its selected state was still set above.
        if (editMode) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.ivSelect.setSelected(item.isSelected());
            if (allSelected) {
                binding.ivSelect.setSelected(true);
            }
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }

        // Selected text views let a marquee-ellipsized TextView scroll long names and paths.
        binding.tvName.setSelected(true);
        binding.tvPath.setSelected(true);
    }
}
