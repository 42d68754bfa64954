/*
 * Concrete binding for a child audio row that forwards one ImageView and two TextViews, in that
 * order, to the ItemRvChildAudioStyleBinding base, which stores them as imageView, titleText and
 * subtitleText. dirtyFlags, under the instance lock, is set by invalidateAll before a rebind
 * request, read by hasPendingBindings, and cleared by executeBindings, which writes no text or
 * image.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvChildAudioStyleBindingImpl extends ItemRvChildAudioStyleBinding  {

    /**
     * Four view ids mapped to indexes 1 to 4, one more than the three views passed to the base.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363421, 1);
        viewIdToIndex.put(2131363422, 2);
        viewIdToIndex.put(2131362273, 3);
        viewIdToIndex.put(2131364186, 4);
    }
    
    public long dirtyFlags;

    public ItemRvChildAudioStyleBindingImpl(DataBindingComponent _bindingComponent, View root, ImageView iv0, 
        TextView tv2, TextView tv3) {
        // Arguments go positionally: iv0 becomes imageView, tv2 titleText and tv3 subtitleText in
        // the base.
        super(_bindingComponent, root
        , iv0
        , tv2
        , tv3
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // After this write the binding reports pending bindings until executeBindings
                // clears it.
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
                // Returns true for every variableId without storing the value.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With 0 local fields given to the base, no field is ever registered, and this default
            // branch returns false.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset alone makes up the binding pass.
            this.dirtyFlags = 0;
        }
    }
}
