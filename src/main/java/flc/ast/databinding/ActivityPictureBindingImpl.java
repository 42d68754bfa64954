/*
 * Concrete binding for a picture-list screen that adds a six-entry id table and a dirty flag to
 * ActivityPictureBinding, with nothing bound. invalidateAll marks it dirty and calls
 * requestRebind. The runtime's executeBindings call then just zeroes the flag, which is what turns
 * hasPendingBindings back to false.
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

public class ActivityPictureBindingImpl extends ActivityPictureBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind marker; each read or write here is inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Binding indexes 1 to 6, ivBack first; the other ids are fixed integers, not R
        // references.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363184, 2);
        sViewsWithIds.put(2131363429, 3);
        sViewsWithIds.put(2131363001, 4);
        sViewsWithIds.put(2131362287, 5);
        sViewsWithIds.put(2131363441, 6);
    }

    public ActivityPictureBindingImpl(DataBindingComponent component, View view, ImageView view1, LinearLayout layout,
            StkRecycleView view2, TextView view3, TextView view4, TextView view5) {
        // Forwards the seven views to the superclass in order.
        super(component, view, view1, layout, view2, view3, view4, view5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so the pending state is
                // visible as soon as the rebind is requested.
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
        // True for any id; the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so nothing observed marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Executing bindings clears the flag and changes no view.
            mDirtyFlags = 0;
        }
    }

}
