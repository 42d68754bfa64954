/*
 * Concrete binding for ActivityLocalApkFileBinding with a three-entry id table and a dirty flag.
 * invalidateAll sets the flag and asks the runtime to rebind. executeBindings only clears the
 * flag, and hasPendingBindings reports whether that clearing is still outstanding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityLocalApkFileBindingImpl extends ActivityLocalApkFileBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 means a rebind is pending and 0 means none; held under the object's lock.
     */
    public long mDirtyFlags;

    static {
        // Maps three view ids to indexes 1 to 3; keys after ivBack are literal integers.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363184, 2);
        sViewsWithIds.put(2131363429, 3);
    }

    public ActivityLocalApkFileBindingImpl(DataBindingComponent component, View view, StkRecycleView view1,
            TextView view2, TextView view3) {
        // Forwards the recycler view and both text views to the abstract base in the same order.
        super(component, view, view1, view2, view3);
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
        // Accepts every variable id and discards the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

}
