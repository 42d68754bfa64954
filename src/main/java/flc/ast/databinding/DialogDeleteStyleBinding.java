/*
 * Holds the two buttons of the delete confirmation layout so DeleteDialog can attach its click
 * handler to both.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The delete confirmation: its cancel and confirm buttons.
 */
public abstract class DialogDeleteStyleBinding extends ViewDataBinding {
    /**
     * Both buttons are ImageViews; DeleteDialog tells them apart by view id.
     */
    public final ImageView ivDeleteCancel;
    public final ImageView ivDeleteConfirm;

    /**
     * The two ImageView arguments have the same type, so cancel must stay first and confirm
     * second.
     */
    public DialogDeleteStyleBinding(DataBindingComponent component, View root, ImageView ivDeleteCancel,
            ImageView ivDeleteConfirm) {
        super((Object) component, root, 0);
        this.ivDeleteCancel = ivDeleteCancel;
        this.ivDeleteConfirm = ivDeleteConfirm;
    }
}
