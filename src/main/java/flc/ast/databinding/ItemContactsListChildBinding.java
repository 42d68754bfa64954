/*
 * Abstract binding base for a child row of the contacts list; it adds no view fields and passes
 * its constructor arguments to ViewDataBinding as given.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemContactsListChildBinding extends ViewDataBinding {

    public ItemContactsListChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
