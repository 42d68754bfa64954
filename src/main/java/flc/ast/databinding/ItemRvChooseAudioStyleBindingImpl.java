/*
 * Concrete binding for an audio choice row with the same shape as the child audio binding: one
 * ImageView and two TextViews go, in that order, to the ItemRvChooseAudioStyleBinding base as
 * imageView, titleText and subtitleText. The instance lock guards dirtyFlags, which invalidateAll
 * sets and hasPendingBindings reads; executeBindings resets it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvChooseAudioStyleBindingImpl extends ItemRvChooseAudioStyleBinding  {

    /**
     * The same four id-to-index entries as ItemRvChildAudioStyleBindingImpl.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363421, 1);
        viewIdToIndex.put(2131363422, 2);
        viewIdToIndex.put(2131362273, 3);
        viewIdToIndex.put(2131364186, 4);
    }
    
    public long dirtyFlags;

    public ItemRvChooseAudioStyleBindingImpl(DataBindingComponent _bindingComponent, View root, ImageView iv0, 
        TextView tv2, TextView tv3) {
        // Order decides field assignment: iv0 becomes imageView, tv2 titleText, tv3 subtitleText.
        super(_bindingComponent, root
        , iv0
        , tv2
        , tv3
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty; the rebind is requested only after the lock is
                // released.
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
                // Any variable is reported as set, but nothing is stored.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No local field exists, so every change reports false.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the binding pass does.
            this.dirtyFlags = 0;
        }
    }
}
