/*
 * Abstract binding for an image row that keeps two ImageViews, a LinearLayout and a TextView as
 * public final fields, assigned strictly by parameter position. It passes 0 local fields to
 * ViewDataBinding, so no observable field changes are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvImgStyleBinding extends ViewDataBinding {
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final LinearLayout containerLayout;
    public final TextView titleText;

    public ItemRvImgStyleBinding(DataBindingComponent _bindingComponent, View _root, 
        ImageView iv1, ImageView iv2, LinearLayout ll, TextView tv3) {
        // The Object cast selects the Object-typed component parameter on ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.firstImageView = iv1;
        this.secondImageView = iv2;
        this.containerLayout = ll;
        this.titleText = tv3;
    }
}
