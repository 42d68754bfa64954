/*
 * Binds one date group of the picture and video pickers: a date label, a check mark and a nested
 * list for that date's items. The fields are final and set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * One date row of the picture and video pickers.
 */
public abstract class ItemImgAndVideoBinding extends ViewDataBinding {
    public final ImageView ivSelect;
    /**
     * A nested list inside each row, so every date row holds its own list of items.
     */
    public final StkRecycleView rvImgList;
    public final TextView tvDate;

    /**
     * The argument order is check mark, nested list, then date text.
     */
    public ItemImgAndVideoBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivSelect, StkRecycleView rvImgList, TextView tvDate) {
        // Zero tracked fields, so no variables are bound.
        super((Object) _bindingComponent, _root, 0);
        this.ivSelect = ivSelect;
        this.rvImgList = rvImgList;
        this.tvDate = tvDate;
    }
}
