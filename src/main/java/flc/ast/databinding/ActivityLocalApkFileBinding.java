/*
 * Abstract binding that exposes a recycler view and the two text views tvEditDelete and
 * tvSelectAll as public final fields, set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLocalApkFileBinding extends ViewDataBinding {
    public final StkRecycleView recycleView;
    public final TextView tvEditDelete;
    public final TextView tvSelectAll;

    public ActivityLocalApkFileBinding(DataBindingComponent component, View view, StkRecycleView recycleView,
            TextView tvEditDelete, TextView tvSelectAll) {
        // Passes 0 as the observable-field count, so the binding tracks no observable objects.
        super((Object) component, view, 0);
        this.recycleView = recycleView;
        this.tvEditDelete = tvEditDelete;
        this.tvSelectAll = tvSelectAll;
    }
}
