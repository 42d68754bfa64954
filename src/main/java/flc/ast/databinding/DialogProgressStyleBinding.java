package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The transfer progress dialog: the progress bar (a) and the title (b).
 */
public abstract class DialogProgressStyleBinding extends ViewDataBinding {
    public final SeekBar a;
    public final TextView b;

    public DialogProgressStyleBinding(DataBindingComponent _bindingComponent, View _root,
            SeekBar a, TextView b) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
    }
}
