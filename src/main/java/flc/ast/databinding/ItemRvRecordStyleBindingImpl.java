/*
 * Concrete binding for a record row that forwards a StkRecycleView and two TextViews, in that
 * order, to the ItemRvRecordStyleBinding base as listView, titleText and timeText. The instance
 * lock guards dirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings tests
 * it, and executeBindings clears it without filling the list or the texts.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ItemRvRecordStyleBindingImpl extends ItemRvRecordStyleBinding  {

    /**
     * Three view ids mapped to indexes 1 to 3, one per view the constructor forwards.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363400, 1);
        viewIdToIndex.put(2131363403, 2);
        viewIdToIndex.put(2131363184, 3);
    }
    
    public long dirtyFlags;

    public ItemRvRecordStyleBindingImpl(DataBindingComponent _bindingComponent, View root, StkRecycleView srv1, 
        TextView tv2, TextView tv3) {
        // Positional: srv1 becomes listView, tv2 titleText and tv3 timeText.
        super(_bindingComponent, root
        , srv1
        , tv2
        , tv3
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the pending flag that hasPendingBindings reads.
                dirtyFlags = 1;
            }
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
                // Returns true for any variableId; the value is not retained.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No local field is handled, so every change returns false.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
