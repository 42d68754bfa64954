/*
 * Concrete binding for an app-list style screen that adds a static view-id table and a dirty flag
 * to ActivityAppBinding, with no variables or observable fields bound. invalidateAll marks the
 * binding dirty and asks the data binding runtime to rebind. When the runtime then calls
 * executeBindings, it only clears the flag, so hasPendingBindings turns false again.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityAppBindingImpl extends ActivityAppBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Value 0x1 means a rebind is pending and 0 means none; each method here reads or writes it
     * inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Maps view ids to binding indexes 1 to 6; apart from ivBack the ids are integer literals,
        // so renumbered resources would not update them.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363184, 2);
        sViewsWithIds.put(2131363429, 3);
        sViewsWithIds.put(2131363001, 4);
        sViewsWithIds.put(2131362287, 5);
        sViewsWithIds.put(2131363441, 6);
    }

    public ActivityAppBindingImpl(DataBindingComponent component, View view, ImageView view1, LinearLayout layout,
            StkRecycleView view2, TextView view3, ImageView view4, TextView view5) {
        // Passes the seven views straight to the superclass in the same order.
        super(component, view, view1, layout, view2, view3, view4, view5);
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
        // Accepts any variable id and ignores the value; returning true reports every variable as
        // handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that no observed field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind step: no view is updated here.
            mDirtyFlags = 0;
        }
    }

}
