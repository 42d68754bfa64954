/*
 * Exposes the contact picker's views to its activity as final fields filled by the constructor.
 * Besides the list, select-all and send controls, it carries a StkRelativeLayout container from
 * the shared library. The class is abstract and stores references only.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The contact picker screen.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {
    public final ImageView ivSelectAll;
    public final LinearLayout btnSelectAll;
    /**
     * A container view from the shared library, kept as its own field separate from the list and
     * the controls.
     */
    public final StkRelativeLayout eventContainer;
    public final StkRecycleView rvContact;
    public final TextView ivBack;
    public final TextView tvContactEmpty;
    public final TextView tvSend;

    /**
     * Three TextViews come last and are matched purely by position: back, empty text, then send.
     */
    public ActivityContactBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivSelectAll, LinearLayout btnSelectAll, StkRelativeLayout eventContainer, StkRecycleView rvContact, TextView ivBack, TextView tvContactEmpty, TextView tvSend) {
        // No observable variables, so the local field count is zero.
        super((Object) _bindingComponent, _root, 0);
        this.ivSelectAll = ivSelectAll;
        this.btnSelectAll = btnSelectAll;
        this.eventContainer = eventContainer;
        this.rvContact = rvContact;
        this.ivBack = ivBack;
        this.tvContactEmpty = tvContactEmpty;
        this.tvSend = tvSend;
    }
}
