/*
 * Concrete binding for a tab row that forwards a single TextView to its ItemRvTabStyleBinding
 * base. dirtyFlags, guarded by the instance lock, is set by invalidateAll before it requests a
 * rebind, read by hasPendingBindings, and cleared by executeBindings, which sets no text.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvTabStyleBindingImpl extends ItemRvTabStyleBinding  {

    /**
     * A one-entry table mapping a single view id to index 1.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363449, 1);
    }
    
    public long dirtyFlags;

    public ItemRvTabStyleBindingImpl(DataBindingComponent _bindingComponent, View root, TextView tv0) {
        super(_bindingComponent, root
        , tv0
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the only nonzero value stored, so hasPendingBindings returns true until the
                // next pass.
                dirtyFlags = 1;
            }
            // Called after the lock is released, once the flag is set.
            requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
                // Accepts any variableId and value, keeping neither.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Every localFieldId reaches default and returns false.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire binding pass for this row.
            this.dirtyFlags = 0;
        }
    }
}
