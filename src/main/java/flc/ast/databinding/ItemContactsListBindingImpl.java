/*
 * Concrete binding for a contacts list row whose only state is dirtyFlags, read and written under
 * the instance lock. invalidateAll marks it and asks the framework for a rebind,
 * hasPendingBindings reports it, and executeBindings resets it to zero without updating any view,
 * so a rebind cycle just clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemContactsListBindingImpl extends ItemContactsListBinding  {

    /**
     * Class-wide lookup from view id to a 1-based index, filled once when the class loads.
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

    public ItemContactsListBindingImpl(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root , localFieldCount);
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings return true until executeBindings runs.
                dirtyFlags = 1;
            }
            // Runs after the lock is released; the flag is already set by the time the scheduled
            // rebind happens.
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
                // Accepts any variableId and value without storing either.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Every localFieldId falls to the default branch and returns false, so no field change
            // triggers a rebind.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock as invalidateAll means a concurrent invalidate is seen
            // either before or after the reset, never halfway.
            this.dirtyFlags = 0;
        }
    }
}
