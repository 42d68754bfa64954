/*
 * Concrete binding for a screen that shows a QR code for sending a file: a five-entry id table, a
 * dirty flag and no bound variables. invalidateAll flags the binding and requests a rebind.
 * executeBindings then resets the flag, so hasPendingBindings answers true only between those two
 * calls.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityFileSendShowQrBindingImpl extends ActivityFileSendShowQrBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty marker, 0x1 or 0, changed only under synchronized(this) in this class.
     */
    public long mDirtyFlags;

    static {
        // Binding indexes 1 to 5, with ivBack first and the rest as fixed integer ids.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363443, 2);
        sViewsWithIds.put(2131363447, 3);
        sViewsWithIds.put(2131363425, 4);
        sViewsWithIds.put(2131362310, 5);
    }

    public ActivityFileSendShowQrBindingImpl(DataBindingComponent component, View view, ImageView view1, TextView view2,
            TextView view3, TextView view4, TextView view5) {
        // Passes the image view and four text views to the superclass in order.
        super(component, view, view1, view2, view3, view4, view5);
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
        // Returns true whatever the id, without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field id, so no observable change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view work happens here; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }

}
