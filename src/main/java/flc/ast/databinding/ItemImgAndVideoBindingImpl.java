/*
 * Concrete binding for an image-and-video row that receives an ImageView, a StkRecycleView and a
 * TextView and forwards them, in that order, to its ItemImgAndVideoBinding base. Its one piece of
 * state, dirtyFlags, is guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings checks it, and executeBindings clears it without binding any value to those
 * views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ItemImgAndVideoBindingImpl extends ItemImgAndVideoBinding  {

    /**
     * Three entries mapping view ids to indexes 1 to 3, the same count as the views the
     * constructor receives.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363413, 1);
        viewIdToIndex.put(2131362272, 2);
        viewIdToIndex.put(2131363183, 3);
    }
    
    public long dirtyFlags;

    public ItemImgAndVideoBindingImpl(DataBindingComponent _bindingComponent, View root, ImageView iv2, StkRecycleView rv, 
        TextView tv) {
        // The view arguments must stay in the order the base constructor declares them, or each
        // field would hold the wrong view.
        super(_bindingComponent, root
        , iv2
        , rv
        , tv
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks all bindings dirty; 1 is the only nonzero value this class ever stores.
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
                // Every variable is reported as handled, and none is stored.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Any localFieldId reaches the default branch, so observable field changes never cause
            // a rebind.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        // Only resets the flag, ending the pending state that invalidateAll began.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
