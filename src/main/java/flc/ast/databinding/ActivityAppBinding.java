/*
 * Holds the app picker screen's views, which DataBinderMapperImpl finds by id and passes in
 * constructor order to ActivityAppBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * The app picker screen.
 */
public abstract class ActivityAppBinding extends ViewDataBinding {
    public final ImageView ivAppSelectAll;
    public final LinearLayout tvAppSelectAll;
    public final StkRecycleView rvApp;
    public final TextView ivAppBack;
    public final ImageView ivAppEmpty;
    public final TextView tvAppSend;

    /**
     * Parameters are filled by position: DataBinderMapperImpl passes six finds in this exact
     * order, so two views of one type swapped there would compile and bind the wrong view.
     */
    public ActivityAppBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivAppSelectAll, LinearLayout tvAppSelectAll, StkRecycleView rvApp, TextView ivAppBack, ImageView ivAppEmpty, TextView tvAppSend) {
        // The final 0 is ViewDataBinding's count of observed local fields, so this binding
        // observes none.
        super((Object) _bindingComponent, _root, 0);
        this.ivAppSelectAll = ivAppSelectAll;
        this.tvAppSelectAll = tvAppSelectAll;
        this.rvApp = rvApp;
        this.ivAppBack = ivAppBack;
        this.ivAppEmpty = ivAppEmpty;
        this.tvAppSend = tvAppSend;
    }
}
