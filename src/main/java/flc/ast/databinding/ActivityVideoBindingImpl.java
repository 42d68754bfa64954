/*
 * Concrete binding for a video-list screen: a seven-entry view-id table, a dirty flag and no
 * variables. invalidateAll sets the flag to 0x1 and asks the runtime to rebind. executeBindings
 * resets the flag to 0, so hasPendingBindings reports true only in between. The constructor passes
 * its views, including a StkRelativeLayout, through unchanged.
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

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 after invalidation and 0 after execution; guarded by the object's lock in every method
     * here.
     */
    public long mDirtyFlags;

    static {
        // Seven entries give indexes 1 to 7; only ivBack is resolved through R, and the rest are
        // literal ids.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363168, 2);
        sViewsWithIds.put(2131363184, 3);
        sViewsWithIds.put(2131363429, 4);
        sViewsWithIds.put(2131363001, 5);
        sViewsWithIds.put(2131362287, 6);
        sViewsWithIds.put(2131363441, 7);
    }

    public ActivityVideoBindingImpl(DataBindingComponent component, View view, ImageView view1, LinearLayout layout,
            StkRelativeLayout layout1, StkRecycleView view2, TextView view3, TextView view4, TextView view5) {
        // View order must match the superclass constructor, which receives them one for one.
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
        // Any variable id is reported as set and its value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so false is returned for all.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The rebind consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }

}
