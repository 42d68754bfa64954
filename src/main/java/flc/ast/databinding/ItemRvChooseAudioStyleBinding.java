/*
 * Abstract binding for an audio choice row; its ImageView and two TextViews are stored as public
 * final fields in the order received, and 0 local fields are given to ViewDataBinding, so no
 * observable field is tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAudioStyleBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemRvChooseAudioStyleBinding(DataBindingComponent _bindingComponent, View _root, 
        ImageView iv, TextView tv0, TextView tv1) {
        // Casting to Object makes the call use the Object-typed component parameter of
        // ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = iv;
        this.titleText = tv0;
        this.subtitleText = tv1;
    }
}
