/*
 * Concrete binding for an app row that receives a RoundImageView, an ImageView, three TextViews
 * and a plain View, forwarding them in that order to its ItemRvAppStyleBinding base. The instance
 * lock guards dirtyFlags, which invalidateAll sets before requesting a rebind, hasPendingBindings
 * tests for nonzero, and executeBindings clears without touching those views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvAppStyleBindingImpl extends ItemRvAppStyleBinding  {

    /**
     * Six entries from view id to indexes 1 to 6, filled once when the class loads.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362270, 1);
        viewIdToIndex.put(2131363421, 2);
        viewIdToIndex.put(2131363422, 3);
        viewIdToIndex.put(2131362273, 4);
        viewIdToIndex.put(2131363443, 5);
        viewIdToIndex.put(2131364186, 6);
    }
    
    public long dirtyFlags;

    public ItemRvAppStyleBindingImpl(DataBindingComponent _bindingComponent, View root, RoundImageView iv0, ImageView iv4, 
        TextView tv2, TextView tv3, TextView tv5, View view6) {
        // Order matters: the base constructor receives the six views positionally after the root.
        super(_bindingComponent, root
        , iv0
        , iv4
        , tv2
        , tv3
        , tv5
        , view6
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Value 1 flags everything dirty; no other nonzero value is stored by this class.
                dirtyFlags = 1;
            }
            // Requested after the flag is set so the scheduled pass sees a pending state.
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
                // Returns true whatever the variableId, and the value is discarded.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Every localFieldId returns false, so an observable field change never schedules a
            // rebind here.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Done under the lock so the reset cannot interleave with a concurrent invalidateAll
            // write.
            this.dirtyFlags = 0;
        }
    }
}
