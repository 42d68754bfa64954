/*
 * Concrete binding for an output app row that forwards a RoundImageView and three TextViews, in
 * that order, to the ItemRvOutPutAppStyleBinding base, where they become iconView, titleText,
 * subtitleText and sizeText. Its dirtyFlags, under the instance lock, is raised by invalidateAll
 * before a rebind request, read by hasPendingBindings, and cleared by executeBindings without
 * writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvOutPutAppStyleBindingImpl extends ItemRvOutPutAppStyleBinding  {

    /**
     * Six view ids mapped to indexes 1 through 6, while the constructor forwards four views.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362270, 1);
        viewIdToIndex.put(2131363421, 2);
        viewIdToIndex.put(2131363422, 3);
        viewIdToIndex.put(2131362262, 4);
        viewIdToIndex.put(2131363443, 5);
        viewIdToIndex.put(2131364186, 6);
    }
    
    public long dirtyFlags;

    public ItemRvOutPutAppStyleBindingImpl(DataBindingComponent _bindingComponent, View root, RoundImageView iv1, TextView tv2, 
        TextView tv3, TextView tv4) {
        // Positional: iv1 becomes iconView, tv2 titleText, tv3 subtitleText and tv4 sizeText.
        super(_bindingComponent, root
        , iv1
        , tv2
        , tv3
        , tv4
         );
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks all bindings dirty so hasPendingBindings returns true.
                dirtyFlags = 1;
            }
            // Requested once the lock is released, with the flag already visible.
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
                // Accepts every variableId and value without storing anything.
                return true;
            
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With no local fields, every change falls to default and returns false.
            switch (localFieldId) {
                default:
                    return false;
                }
        }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset is the complete binding step.
            this.dirtyFlags = 0;
        }
    }
}
