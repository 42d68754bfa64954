/*
 * Concrete binding for a QR scanning screen with a four-entry id table and a dirty flag. Unlike
 * most bindings here, its constructor takes an Object component, the root and a field count rather
 * than individual views. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import flc.ast.R;

public class ActivityFileScanQrBindingImpl extends ActivityFileScanQrBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 while a rebind is pending, otherwise 0; guarded by the object's lock.
     */
    public long mDirtyFlags;

    static {
        // Indexes 1 to 4 follow this table's order, so ivBack sits at index 3 rather than 1; the
        // other keys are integer literals.
        sViewsWithIds.put(2131363142, 1);
        sViewsWithIds.put(2131364206, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(2131362264, 4);
    }

    public ActivityFileScanQrBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Any variable is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that executing bindings does.
            mDirtyFlags = 0;
        }
    }

}
