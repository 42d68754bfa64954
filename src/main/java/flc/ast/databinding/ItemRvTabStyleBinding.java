/*
 * Binds the single title text of one cell in the records tab row.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One tab title of the records tab row.
 */
public abstract class ItemRvTabStyleBinding extends ViewDataBinding {
    public final TextView tvTab;

    /**
     * tv0 becomes tvTab; the layout binds no variables, so the local field count passed on is
     * zero.
     */
    public ItemRvTabStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tv0) {
        super((Object) _bindingComponent, _root, 0);
        this.tvTab = tv0;
    }
}
