/*
 * Holds typed references to the audio picker's views so its activity can reach them without
 * lookups. Each field is final and set once by the constructor. The class is abstract and holds no
 * binding logic of its own.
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
 * The audio picker screen.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {
    public final ImageView ivAppSelectAll;
    public final LinearLayout tvAppSelectAll;
    public final StkRecycleView rvAudio;
    public final TextView ivAppBack;
    public final TextView tvAudioEmpty;
    public final TextView tvAppSend;

    /**
     * Arguments are matched by position, and four of them are TextViews, so swapping ivAppBack,
     * tvAudioEmpty or tvAppSend at a call site compiles but wires the wrong view.
     */
    public ActivityAudioBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivAppSelectAll, LinearLayout tvAppSelectAll, StkRecycleView rvAudio, TextView ivAppBack, TextView tvAudioEmpty, TextView tvAppSend) {
        // A local field count of zero tells the base binding that nothing observable is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivAppSelectAll = ivAppSelectAll;
        this.tvAppSelectAll = tvAppSelectAll;
        this.rvAudio = rvAudio;
        this.ivAppBack = ivAppBack;
        this.tvAudioEmpty = tvAudioEmpty;
        this.tvAppSend = tvAppSend;
    }
}
