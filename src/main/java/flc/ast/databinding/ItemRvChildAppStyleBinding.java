/*
 * Binds one app or APK row within a record, with the same views as the app picker row except that
 * a path text replaces the package text. The constructor maps short positional names to the
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * An app or APK row inside a record: icon, check mark, name, path, size and divider.
 */
public abstract class ItemRvChildAppStyleBinding extends ViewDataBinding {
    public final RoundImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvSize;
    public final View viewLine;

    /**
     * Mapping: iv0 to icon, iv1 to check mark, tv2 to name, tv3 to path, tv4 to size and v5 to
     * divider. The three TextViews must keep this order.
     */
    public ItemRvChildAppStyleBinding(DataBindingComponent _bindingComponent, View _root,
            RoundImageView iv0, ImageView iv1, TextView tv2, TextView tv3, TextView tv4, View v5) {
        // No observable variables, so the local field count is zero.
        super((Object) _bindingComponent, _root, 0);
        this.ivIcon = iv0;
        this.ivSelect = iv1;
        this.tvName = tv2;
        this.tvPath = tv3;
        this.tvSize = tv4;
        this.viewLine = v5;
    }
}
