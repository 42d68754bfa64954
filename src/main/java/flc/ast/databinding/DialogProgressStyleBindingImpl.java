/*
 * Concrete binding for a progress dialog that holds a SeekBar and a TextView. It keeps a two-entry
 * id table and a dirty flag, with no bound data. invalidateAll flags the binding and requests a
 * rebind. executeBindings just clears the flag, so it never changes the bar or the text.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogProgressStyleBindingImpl extends DialogProgressStyleBinding  {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind marker, read and written under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Two literal ids mapped to indexes 1 and 2, in the order the SeekBar and TextView reach
        // the constructor.
        sViewsWithIds.put(2131363449, 1);
        sViewsWithIds.put(2131363192, 2);
    }

    public DialogProgressStyleBindingImpl(DataBindingComponent component, View view, SeekBar bar, TextView view1) {
        super(component, view, bar, view1);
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
        // Every id is accepted and its value is discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag only; progress and text stay as other code left them.
            mDirtyFlags = 0;
        }
    }

}
