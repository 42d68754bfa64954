/*
 * Concrete binding for a delete-confirmation dialog with two image views. It keeps a two-entry id
 * table and a dirty flag. invalidateAll sets the flag and calls requestRebind, and executeBindings
 * clears it again.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class DialogDeleteStyleBindingImpl extends DialogDeleteStyleBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 means a rebind is pending and 0 means none; guarded by the object's lock.
     */
    public long mDirtyFlags;

    static {
        // Two literal ids map to indexes 1 and 2, matching the order of the two image views in the
        // constructor.
        sViewsWithIds.put(2131362255, 1);
        sViewsWithIds.put(2131362259, 2);
    }

    public DialogDeleteStyleBindingImpl(DataBindingComponent component, View view, ImageView view1, ImageView view2) {
        super(component, view, view1, view2);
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
        // Accepts and ignores any variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here.
            mDirtyFlags = 0;
        }
    }

}
