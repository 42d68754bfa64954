/*
 * Exposes the transfer progress dialog's bar and title as final fields set by the constructor. No
 * variables are bound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The transfer progress dialog: the progress bar and the title.
 */
public abstract class DialogProgressStyleBinding extends ViewDataBinding {
    /**
     * Progress is shown on a SeekBar, so its range and current value come from the standard
     * SeekBar API.
     */
    public final SeekBar sbProgress;
    public final TextView tvProgressTitle;

    /**
     * The argument order is bar first, then title.
     */
    public DialogProgressStyleBinding(DataBindingComponent _bindingComponent, View _root,
            SeekBar sbProgress, TextView tvProgressTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.sbProgress = sbProgress;
        this.tvProgressTitle = tvProgressTitle;
    }
}
