package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The scan screen; its views are found by id, so the binding holds none.
 */
public abstract class ActivityFileScanQrBinding extends ViewDataBinding {

    /**
     * Forwards the field count it is given, instead of fixing it at 0 as the other bindings do.
     */
    public ActivityFileScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
