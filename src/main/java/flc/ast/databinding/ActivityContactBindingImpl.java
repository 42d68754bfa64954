/*
 * Concrete binding for a contacts screen that adds a seven-entry id table and a dirty flag to
 * ActivityContactBinding, with no bound data. invalidateAll flags a rebind and asks the runtime to
 * schedule one. executeBindings, when it runs, only clears that flag, so hasPendingBindings flips
 * from true back to false without any view being changed.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import flc.ast.R;

public class ActivityContactBindingImpl extends ActivityContactBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 after invalidateAll, 0 after executeBindings; read and written only inside
     * synchronized(this) here.
     */
    public long mDirtyFlags;

    static {
        // Binding indexes 1 to 7 in the same order as the superclass view arguments after the
        // root; only ivBack is named through R.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363168, 2);
        sViewsWithIds.put(2131363184, 3);
        sViewsWithIds.put(2131363429, 4);
        sViewsWithIds.put(2131363001, 5);
        sViewsWithIds.put(2131362287, 6);
        sViewsWithIds.put(2131363441, 7);
    }

    public ActivityContactBindingImpl(DataBindingComponent component, View view, ImageView view1, LinearLayout layout,
            StkRelativeLayout layout1, StkRecycleView view2, TextView view3, TextView view4, TextView view5) {
        // Forwards the eight views, including the StkRelativeLayout, to the superclass unchanged.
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
        // Returns true for any id, so callers never learn that a variable was unknown.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag and leaves every view as it is.
            mDirtyFlags = 0;
        }
    }

}
