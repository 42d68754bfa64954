/*
 * Holds the views of one app picker row: icon, check mark, name, package, size and a divider. All
 * fields are final and set in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * One installed app in the app picker.
 */
public abstract class ItemRvAppStyleBinding extends ViewDataBinding {
    public final RoundImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvName;
    public final TextView tvPackage;
    public final TextView tvSize;
    /**
     * The divider, typed as a plain View because it only needs to be shown or hidden.
     */
    public final View viewLine;

    /**
     * The three TextViews are taken as name, package, then size; a swap compiles but mislabels the
     * row.
     */
    public ItemRvAppStyleBinding(DataBindingComponent _bindingComponent, View _root,
            RoundImageView ivIcon, ImageView ivSelect, TextView tvName, TextView tvPackage, TextView tvSize, View viewLine) {
        super((Object) _bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.tvPackage = tvPackage;
        this.tvSize = tvSize;
        this.viewLine = viewLine;
    }
}
