/*
 * Holds the video picker's views as final fields set once in the constructor. It follows the same
 * pattern as the picture picker but also carries a library container, event1Container, and a
 * confirm action in place of send. The class is abstract and stores references only.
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
 * The video picker screen.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    public final ImageView ivSelectAll;
    public final LinearLayout llSelectAll;
    /**
     * The library container on this screen, held separately from the list.
     */
    public final StkRelativeLayout event1Container;
    public final StkRecycleView rvVideo;
    public final TextView ivBack;
    public final TextView tvVideoEmpty;
    /**
     * Confirm action of this picker; the other pickers name theirs send.
     */
    public final TextView tvConfirm;

    /**
     * The last three arguments are TextViews, taken in the order back, empty text, confirm;
     * swapping two of them compiles without error.
     */
    public ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivSelectAll, LinearLayout llSelectAll, StkRelativeLayout event1Container, StkRecycleView rvVideo, TextView ivBack, TextView tvVideoEmpty, TextView tvConfirm) {
        // Zero observed fields, since the layout binds no variables.
        super((Object) _bindingComponent, _root, 0);
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.event1Container = event1Container;
        this.rvVideo = rvVideo;
        this.ivBack = ivBack;
        this.tvVideoEmpty = tvVideoEmpty;
        this.tvConfirm = tvConfirm;
    }
}
