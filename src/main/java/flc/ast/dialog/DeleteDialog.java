/*
 * A centred confirmation dialog that can be dismissed by tapping outside it. One click handler
 * serves both buttons and tells them apart by id. The owner supplies the action through
 * setListener, and that action runs only on confirm.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import click.ButtonClickListener;

import flc.ast.R;
import flc.ast.databinding.DialogDeleteStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks before an app is deleted. Both buttons close the dialog; confirm also runs the listener.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {

    /**
     * The action to run on confirm; it may stay null, in which case confirm only closes the
     * dialog.
     */
    private ButtonClickListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Tapping outside closes the dialog without running the listener.
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    public void initView(View view) {
        // The dialog itself is the click listener for both buttons, so onClick must distinguish
        // them.
        mDataBinding.ivDeleteCancel.setOnClickListener(this);
        mDataBinding.ivDeleteConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for either button, so the listener runs after the dialog is already
        // closing; any dialog state it reads must not rely on the window still showing.
        dismiss();
        // Cancel, or confirm with no listener set, ends here with the dialog closed and no action
        // taken.
        if (v.getId() == R.id.ivDeleteConfirm && listener != null) {
            listener.execute();
        }
    }

    /**
     * Can be called before or after show; the current value is read at click time.
     */
    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }
}
