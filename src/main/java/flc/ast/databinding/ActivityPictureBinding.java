/*
 * Gives the picture picker's activity typed access to its select-all row and icon, album list,
 * back view, empty text and send action. The fields are final and assigned only in the
 * constructor.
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
 * The picture picker screen.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
    public final ImageView ivSelectAll;
    public final LinearLayout tvSelectAll;
    /**
     * The album list; each of its rows is a date row described by ItemImgAndVideoBinding.
     */
    public final StkRecycleView rvAlbum;
    public final TextView ivBack;
    public final TextView tvPictureEmpty;
    public final TextView tvSend;

    /**
     * The TextView arguments ivBack, tvPictureEmpty and tvSend are matched by position, so their
     * order at call sites must be kept.
     */
    public ActivityPictureBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivSelectAll, LinearLayout tvSelectAll, StkRecycleView rvAlbum, TextView ivBack, TextView tvPictureEmpty, TextView tvSend) {
        // Passes zero local fields: nothing in this binding is observed.
        super((Object) _bindingComponent, _root, 0);
        this.ivSelectAll = ivSelectAll;
        this.tvSelectAll = tvSelectAll;
        this.rvAlbum = rvAlbum;
        this.ivBack = ivBack;
        this.tvPictureEmpty = tvPictureEmpty;
        this.tvSend = tvSend;
    }
}
