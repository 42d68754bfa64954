/*
 * Concrete binding for a child contacts row, built the same way as the parent row binding:
 * dirtyFlags is the sole state, guarded by the instance lock. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemContactsListChildBindingImpl extends ItemContactsListChildBinding  {

    /**
     * Holds the same five id-to-index entries, in the same order, as ItemContactsListBindingImpl.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363393, 1);
        viewIdToIndex.put(2131363421, 2);
        viewIdToIndex.put(2131363422, 3);
        viewIdToIndex.put(2131362273, 4);
        viewIdToIndex.put(2131364186, 5);
    }
    
    public long dirtyFlags;

    public ItemContactsListChildBindingImpl(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root , localFieldCount);
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero value is the only signal hasPendingBindings checks.
                dirtyFlags = 1;
            }
            // Requested after the flag write so the rebind always finds dirtyFlags set.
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
                // Returns true for every variableId; the value is not kept.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No local field is handled, so each change reports false and the binding stays as it
            // is.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; after this hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
