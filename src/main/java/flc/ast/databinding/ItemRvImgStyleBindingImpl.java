/*
 * Concrete binding for an image row that forwards two ImageViews, a LinearLayout and a TextView,
 * in that order, to the ItemRvImgStyleBinding base, where they become firstImageView,
 * secondImageView, containerLayout and titleText. dirtyFlags, guarded by the instance lock, is set
 * by invalidateAll before a rebind request, reported by hasPendingBindings, and cleared by
 * executeBindings without binding values to the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvImgStyleBindingImpl extends ItemRvImgStyleBinding  {

    /**
     * Four view ids map to indexes 1 to 4, matching the count of views the constructor forwards.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362271, 1);
        viewIdToIndex.put(2131362286, 2);
        viewIdToIndex.put(2131362994, 3);
        viewIdToIndex.put(2131363406, 4);
    }
    
    public long dirtyFlags;

    public ItemRvImgStyleBindingImpl(DataBindingComponent _bindingComponent, View root, ImageView iv1, ImageView iv2, 
        LinearLayout ll, TextView tv3) {
        // Swapping iv1 and iv2 here would swap firstImageView and secondImageView in the base.
        super(_bindingComponent, root
        , iv1
        , iv2
        , ll
        , tv3
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only value written besides 0; it keeps hasPendingBindings true until the
                // next pass.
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
                // Returns true for any variableId; the value is dropped.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Each localFieldId falls to default and returns false, so no rebind follows.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps the flag consistent with concurrent invalidateAll
            // calls.
            this.dirtyFlags = 0;
        }
    }
}
