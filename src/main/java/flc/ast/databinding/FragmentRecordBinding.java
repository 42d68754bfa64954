/*
 * Holds the records tab's views in final fields set by the constructor. These are the edit and
 * cancel controls, the tab row and record lists, an empty image and two library event containers.
 * The constructor takes short positional parameter names and maps each to a named field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The records tab: edit and cancel buttons, the tab row, the record list, the empty view and
 * the two event containers.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
    public final ImageView editView;
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout event5Container;
    public final StkRecycleView rvRecord;
    /**
     * The tab row; each of its cells is an ItemRvTabStyleBinding.
     */
    public final StkRecycleView rvTab;
    public final TextView cancelView;
    public final ImageView emptyView;

    /**
     * Mapping by position: iv0 to editView, rl1 to event1Container, rl2 to event5Container, srv3
     * to rvRecord, srv4 to rvTab, tv5 to cancelView and iv6 to emptyView. Swapping srv3 and srv4
     * compiles but puts records in the tab row.
     */
    public FragmentRecordBinding(DataBindingComponent _bindingComponent, View _root, ImageView iv0,
            StkRelativeLayout rl1, StkRelativeLayout rl2, StkRecycleView srv3, StkRecycleView srv4,
            TextView tv5, ImageView iv6) {
        super((Object) _bindingComponent, _root, 0);
        this.editView = iv0;
        this.event1Container = rl1;
        this.event5Container = rl2;
        this.rvRecord = srv3;
        this.rvTab = srv4;
        this.cancelView = tv5;
        this.emptyView = iv6;
    }
}
