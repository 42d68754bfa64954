/*
 * Concrete binding for ActivityContactUsBinding that has no view-id table and no bound variables;
 * its only state is a dirty flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings later clears it.
 */
package flc.ast.databinding;

import android.view.View;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    /**
     * Nonzero while a rebind is pending; guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public ActivityContactUsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is passed through unchanged, yet onFieldChange still reports no change
        // for any field.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without being stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Running bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

}
