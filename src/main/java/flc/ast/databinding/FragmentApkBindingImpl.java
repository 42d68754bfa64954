/*
 * Concrete binding for an APK fragment layout that adds an eleven-entry view-id table and a dirty
 * flag to FragmentApkBinding. Its constructor forwards twelve views of mixed types, including
 * StkHorizontalScrollView and StkRecycleView, straight to the superclass. invalidateAll sets the
 * flag and requests a rebind. executeBindings later clears it, and hasPendingBindings reports
 * whether that has happened.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkHorizontalScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentApkBindingImpl extends FragmentApkBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 while a rebind is pending, 0 otherwise; guarded by synchronized(this) in every method of
     * this class.
     */
    public long mDirtyFlags;

    static {
        // Eleven literal ids mapped to indexes 1 to 11; none goes through R, so renumbered
        // resources would leave these keys stale.
        sViewsWithIds.put(2131363168, 1);
        sViewsWithIds.put(2131363282, 2);
        sViewsWithIds.put(2131362095, 3);
        sViewsWithIds.put(2131362253, 4);
        sViewsWithIds.put(2131363382, 5);
        sViewsWithIds.put(2131362090, 6);
        sViewsWithIds.put(2131362254, 7);
        sViewsWithIds.put(2131363394, 8);
        sViewsWithIds.put(2131363184, 9);
        sViewsWithIds.put(2131363428, 10);
        sViewsWithIds.put(2131363169, 11);
    }

    public FragmentApkBindingImpl(DataBindingComponent component, View view, FrameLayout layout, FrameLayout layout1,
            ImageView view1, ImageView view2, StkRelativeLayout layout2, StkRelativeLayout layout3,
            StkRecycleView view3, StkHorizontalScrollView view4, TextView view5, TextView view6, ImageView view7) {
        // The order of the twelve views must match the superclass constructor parameters one for
        // one.
        super(component, view, layout, layout1, view1, view2, layout2, layout3, view3, view4, view5, view6, view7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock before the rebind request so that hasPendingBindings sees it
                // immediately.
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
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field id is tracked, so false is returned in every case.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Executing bindings only clears the flag and updates no view.
            mDirtyFlags = 0;
        }
    }

}
