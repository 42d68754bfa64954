/*
 * Abstract binding for an output app row; it stores a RoundImageView and three TextViews as public
 * final fields in parameter order (icon, title, subtitle, size) and gives 0 local fields to
 * ViewDataBinding, so nothing is observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvOutPutAppStyleBinding extends ViewDataBinding {
    public final RoundImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView sizeText;

    public ItemRvOutPutAppStyleBinding(DataBindingComponent _bindingComponent, View _root, 
        RoundImageView riv, TextView tv0, TextView tv1, TextView tv2) {
        // The cast routes the component through ViewDataBinding's Object-typed parameter.
        super((Object) _bindingComponent, _root, 0);
        this.iconView = riv;
        this.titleText = tv0;
        this.subtitleText = tv1;
        this.sizeText = tv2;
    }
}
