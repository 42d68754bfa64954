/*
 * Concrete binding for a collected-APK list screen whose table covers nine views. The only state
 * it keeps is a dirty flag. invalidateAll sets the flag to 0x1 and calls requestRebind. The
 * runtime's later call to executeBindings sets it back to 0, which is the only thing that makes
 * hasPendingBindings return false after an invalidation.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityCollectApkFileBindingImpl extends ActivityCollectApkFileBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind marker: nonzero means invalidated and not yet executed; every access in this
     * class holds the object's lock.
     */
    public long mDirtyFlags;

    static {
        // Nine entries map view ids to binding indexes 1 to 9; only ivBack uses an R reference,
        // and the other keys are fixed integers.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131362262, 2);
        sViewsWithIds.put(2131363391, 3);
        sViewsWithIds.put(2131363184, 4);
        sViewsWithIds.put(2131362276, 5);
        sViewsWithIds.put(2131363167, 6);
        sViewsWithIds.put(2131363001, 7);
        sViewsWithIds.put(2131362287, 8);
        sViewsWithIds.put(2131363392, 9);
    }

    public ActivityCollectApkFileBindingImpl(DataBindingComponent component, View view, ImageView view1,
            ImageView view2, ImageView view3, LinearLayout layout, RelativeLayout layout1, StkRecycleView view4,
            TextView view5, TextView view6, TextView view7) {
        // Hands the ten views to the superclass in constructor order.
        super(component, view, view1, view2, view3, layout, layout1, view4, view5, view6, view7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock before requestRebind, so a concurrent hasPendingBindings sees
                // the pending state.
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
        // Ignores both arguments and claims every variable as set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field of an observable object is tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only effect of running bindings is clearing the dirty flag.
            mDirtyFlags = 0;
        }
    }

}
