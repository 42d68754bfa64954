/*
 * Gives the collection activity direct, typed handles to the views of its layout. The constructor
 * fills every field once, and the abstract class adds no binding behaviour beyond what
 * ViewDataBinding supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * The collection screen: title bar (back, edit, cancel edit), the grid, its empty view and the
 * edit bar (select all, its icon, the remove action).
 */
public abstract class ActivityCollectApkFileBinding extends ViewDataBinding {
    /**
     * The edit entry of the title bar, held as an ImageView.
     */
    public final ImageView btnEditEntry;
    /**
     * The empty view is an ImageView here, so it is shown or hidden as one image rather than as a
     * layout.
     */
    public final ImageView layoutEmpty;
    public final ImageView ivSelectAll;
    public final LinearLayout btnSelectAll;
    /**
     * Holds the select-all row and the action text as one container.
     */
    public final RelativeLayout layoutEditBottom;
    public final StkRecycleView rvApk;
    /**
     * Used as the back view of the title bar and kept as a TextView despite its name.
     */
    public final TextView layoutNormal;
    public final TextView layoutEdit;
    public final TextView tvAction;

    /**
     * The last three parameters are all TextViews, passed by position: layoutNormal, then
     * layoutEdit, then tvAction, and reordering them would compile but swap the views.
     */
    public ActivityCollectApkFileBinding(DataBindingComponent component, View root, ImageView btnEditEntry,
            ImageView layoutEmpty, ImageView ivSelectAll, LinearLayout btnSelectAll, RelativeLayout layoutEditBottom,
            StkRecycleView rvApk, TextView layoutNormal, TextView layoutEdit, TextView tvAction) {
        // Zero local fields means the base class registers no property listeners for this layout.
        super((Object) component, root, 0);
        this.btnEditEntry = btnEditEntry;
        this.layoutEmpty = layoutEmpty;
        this.ivSelectAll = ivSelectAll;
        this.btnSelectAll = btnSelectAll;
        this.layoutEditBottom = layoutEditBottom;
        this.rvApk = rvApk;
        this.layoutNormal = layoutNormal;
        this.layoutEdit = layoutEdit;
        this.tvAction = tvAction;
    }
}
