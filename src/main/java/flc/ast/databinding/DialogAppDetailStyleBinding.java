package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * The app detail dialog: the collect toggle, the icon, the action rows delete (llCopy), details
 * page (llInstall), export (llMarket) and share (llShare), the package, the APK path, the name and
 * version, the size and the modified time.
 */
public abstract class DialogAppDetailStyleBinding extends ViewDataBinding {
    /**
     * A single ImageView, despite the ll prefix the four action rows use.
     */
    public final ImageView llCollect;
    public final RoundImageView ivAppDetailIcon;
    public final LinearLayout llCopy;
    public final LinearLayout llInstall;
    public final LinearLayout llMarket;
    public final LinearLayout llShare;
    public final TextView tvCopyName;
    public final TextView tvCopyPath;
    public final TextView tvAppDetailName;
    public final TextView tvAppDetailSize;
    public final TextView tvAppDetailTime;

    /**
     * Eleven views are assigned by position. The five TextViews can be swapped among themselves
     * without a compile error, and so can the four LinearLayouts.
     */
    public DialogAppDetailStyleBinding(DataBindingComponent component, View root, ImageView llCollect,
            RoundImageView ivAppDetailIcon, LinearLayout llCopy, LinearLayout llInstall, LinearLayout llMarket,
            LinearLayout llShare, TextView tvCopyName, TextView tvCopyPath, TextView tvAppDetailName,
            TextView tvAppDetailSize, TextView tvAppDetailTime) {
        // 0 local fields: nothing is observed.
        super((Object) component, root, 0);
        this.llCollect = llCollect;
        this.ivAppDetailIcon = ivAppDetailIcon;
        this.llCopy = llCopy;
        this.llInstall = llInstall;
        this.llMarket = llMarket;
        this.llShare = llShare;
        this.tvCopyName = tvCopyName;
        this.tvCopyPath = tvCopyPath;
        this.tvAppDetailName = tvAppDetailName;
        this.tvAppDetailSize = tvAppDetailSize;
        this.tvAppDetailTime = tvAppDetailTime;
    }
}
