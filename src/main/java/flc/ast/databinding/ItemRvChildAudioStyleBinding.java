/*
 * Abstract binding for a child audio row that keeps one ImageView and two TextViews as public
 * final fields, so code holding the binding reaches them directly. It passes 0 as the local field
 * count, so no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChildAudioStyleBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemRvChildAudioStyleBinding(DataBindingComponent _bindingComponent, View _root, 
        ImageView iv, TextView tv0, TextView tv1) {
        // The cast makes the call use ViewDataBinding's Object-typed component parameter.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = iv;
        this.titleText = tv0;
        this.subtitleText = tv1;
    }
}
