/*
 * Concrete binding for an app-detail dialog layout with the largest id table among these dialogs,
 * eleven entries, plus a dirty flag. invalidateAll marks it dirty and requests a rebind.
 * executeBindings only clears the mark. Variables are accepted and ignored, and field changes
 * never cause a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class DialogAppDetailStyleBindingImpl extends DialogAppDetailStyleBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; set and cleared only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Maps eleven view ids to indexes 1 to 11; every key here is an integer literal, and none
        // comes from R.
        sViewsWithIds.put(2131362269, 1);
        sViewsWithIds.put(2131363425, 2);
        sViewsWithIds.put(2131362258, 3);
        sViewsWithIds.put(2131363408, 4);
        sViewsWithIds.put(2131363443, 5);
        sViewsWithIds.put(2131363447, 6);
        sViewsWithIds.put(2131363417, 7);
        sViewsWithIds.put(2131362996, 8);
        sViewsWithIds.put(2131363002, 9);
        sViewsWithIds.put(2131362999, 10);
        sViewsWithIds.put(2131362995, 11);
    }

    public DialogAppDetailStyleBindingImpl(DataBindingComponent component, View view, ImageView view1,
            RoundImageView view2, LinearLayout layout, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
            TextView view3, TextView view4, TextView view5, TextView view6, TextView view7) {
        // Forwards twelve views (an image view, a RoundImageView, four linear layouts and five
        // text views) to the superclass in order.
        super(component, view, view1, view2, layout, layout1, layout2, layout3, view3, view4, view5, view6, view7);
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
        // True for every id; nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never reported, so no rebind follows from them.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state without updating any view.
            mDirtyFlags = 0;
        }
    }

}
