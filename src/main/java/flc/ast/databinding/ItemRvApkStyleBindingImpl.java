/*
 * Concrete binding for an APK row that forwards a RoundImageView, an ImageView and three
 * TextViews, in that order, to its ItemRvApkStyleBinding base. dirtyFlags, read and written under
 * the instance lock, ties the methods together: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings sets it back to 0 without
 * updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvApkStyleBindingImpl extends ItemRvApkStyleBinding  {

    /**
     * Six view ids map to indexes 1 through 6; the constructor itself receives five views besides
     * the root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362270, 1);
        viewIdToIndex.put(2131362286, 2);
        viewIdToIndex.put(2131363425, 3);
        viewIdToIndex.put(2131363417, 4);
        viewIdToIndex.put(2131363443, 5);
        viewIdToIndex.put(2131362262, 6);
    }
    
    public long dirtyFlags;

    public ItemRvApkStyleBindingImpl(DataBindingComponent _bindingComponent, View root, RoundImageView iv2, ImageView iv3, 
        TextView tv0, TextView tv1, TextView tv5) {
        // The five views are passed positionally, so their order here must match the base
        // constructor's parameters.
        super(_bindingComponent, root
        , iv2
        , iv3
        , tv0
        , tv1
        , tv5
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // After this write hasPendingBindings answers true until the next executeBindings.
                dirtyFlags = 1;
            }
            // Called once the lock is released, with the dirty flag already in place.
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
                // Reports success for any variableId while ignoring the value.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // There is no case for any local field, so the result is always false and nothing is
            // rebound.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset is the entire binding step; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
