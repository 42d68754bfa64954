package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * The audio picker screen.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {
    public final ImageView a;
    public final LinearLayout b;
    public final StkRecycleView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;

    public ActivityAudioBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView a, LinearLayout b, StkRecycleView c, TextView d, TextView e, TextView f) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
