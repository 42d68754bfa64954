/*
 * Abstract binding base for a contacts list row; it declares no view fields and passes all three
 * constructor arguments to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemContactsListBinding extends ViewDataBinding {

    public ItemContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
