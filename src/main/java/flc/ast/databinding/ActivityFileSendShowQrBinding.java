/*
 * Keeps the views of the send QR screen in final fields so its activity can fill the QR image and
 * the three info texts directly. The constructor is the only place they are set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The send QR screen: the QR image, the back view and the device name, size and time texts.
 */
public abstract class ActivityFileSendShowQrBinding extends ViewDataBinding {
    /**
     * An ImageView, so the QR code arrives here as a drawable or bitmap rather than as text.
     */
    public final ImageView ivQrCode;
    public final TextView ivBack;
    public final TextView tvDeviceName;
    public final TextView tvFileSize;
    public final TextView tvSpendTime;

    /**
     * Four TextViews follow the image in a fixed order: back, device name, file size, spend time;
     * a swap compiles silently.
     */
    public ActivityFileSendShowQrBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView ivQrCode, TextView ivBack, TextView tvDeviceName, TextView tvFileSize,
            TextView tvSpendTime) {
        // Zero tracked fields, because the layout declares no variables.
        super((Object) _bindingComponent, _root, 0);
        this.ivQrCode = ivQrCode;
        this.ivBack = ivBack;
        this.tvDeviceName = tvDeviceName;
        this.tvFileSize = tvFileSize;
        this.tvSpendTime = tvSpendTime;
    }
}
