package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * The app detail dialog: collect toggle (a), icon (b), the action rows delete (c, llCopy),
 * details page (d, llInstall), export (e, llMarket) and share (f, llShare), the package (g),
 * APK path (h), name and version (i), size (j) and modified time (k).
 */
public abstract class DialogAppDetailStyleBinding extends ViewDataBinding {
    public final ImageView a;
    public final RoundImageView b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    public DialogAppDetailStyleBinding(DataBindingComponent component, View root, ImageView a, RoundImageView b,
            LinearLayout c, LinearLayout d, LinearLayout e, LinearLayout f, TextView g, TextView h, TextView i,
            TextView j, TextView k) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
