package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkHorizontalScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The APK tab: the collect tab (a) and installed tab (b) with their indicators (d, c), the two
 * event containers (e, f), the exported list (g), the tab scroller (h), the installed count
 * (tvAppCount), the collect count (j) and the empty view (k).
 */
public abstract class FragmentApkBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final FrameLayout b;
    public final ImageView c;
    public final ImageView d;
    public final StkRelativeLayout e;
    public final StkRelativeLayout f;
    public final StkRecycleView g;
    public final StkHorizontalScrollView h;
    public final TextView tvAppCount;
    public final TextView j;
    public final ImageView k;

    public FragmentApkBinding(DataBindingComponent component, View root, FrameLayout a, FrameLayout b,
            ImageView c, ImageView d, StkRelativeLayout e, StkRelativeLayout f, StkRecycleView g,
            StkHorizontalScrollView h, TextView tvAppCount, TextView j, ImageView k) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.tvAppCount = tvAppCount;
        this.j = j;
        this.k = k;
    }
}
