package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * An app cell: icon, check mark, path line, name and size. Its detail button has no field; the
 * adapters reach it as a child-click view.
 */
public abstract class ItemRvApkStyleBinding extends ViewDataBinding {
    public final RoundImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvPath;
    public final TextView tvName;
    public final TextView tvSize;

    /**
     * The order is icon, check, path, name, size. The three TextViews can be swapped without a
     * compile error, so keep path before name.
     */
    public ItemRvApkStyleBinding(DataBindingComponent component, View root, RoundImageView ivIcon,
            ImageView ivSelect, TextView tvPath, TextView tvName, TextView tvSize) {
        // 0 local fields: no variables are observed.
        super((Object) component, root, 0);
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.tvPath = tvPath;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
