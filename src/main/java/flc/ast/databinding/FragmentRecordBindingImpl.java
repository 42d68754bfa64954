/*
 * Concrete binding for a record fragment layout with two recycler views and two relative layouts,
 * adding a seven-entry id table and a dirty flag to FragmentRecordBinding. invalidateAll flags the
 * binding and asks the runtime to rebind. executeBindings then resets the flag to 0, so
 * hasPendingBindings returns false until the next invalidation.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty marker, 0x1 or 0, changed only inside synchronized(this) in this class.
     */
    public long mDirtyFlags;

    static {
        // Indexes 1 to 7 for seven literal view ids; no key comes from R.
        sViewsWithIds.put(2131363168, 1);
        sViewsWithIds.put(2131363186, 2);
        sViewsWithIds.put(2131362262, 3);
        sViewsWithIds.put(2131363391, 4);
        sViewsWithIds.put(2131363184, 5);
        sViewsWithIds.put(2131363429, 6);
        sViewsWithIds.put(2131363169, 7);
    }

    public FragmentRecordBindingImpl(DataBindingComponent component, View view, ImageView view1,
            StkRelativeLayout layout, StkRelativeLayout layout1, StkRecycleView view2, StkRecycleView view3,
            TextView view4, ImageView view5) {
        // Forwards the eight views to the superclass in the order received.
        super(component, view, view1, layout, layout1, view2, view3, view4, view5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, so observable changes never dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }

}
