// Stand-in for the stark framework's exit-app dialog (the framework is not served): confirm
// finishes the activity, cancel only closes the dialog.
package stark.common.basic.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class DefExitAppDialog extends AlertDialog {
    private final Activity activity;

    public DefExitAppDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok),
                (dialog, which) -> onViewClicked(this, getButton(which)));
        setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
                (dialog, which) -> onViewClicked(this, getButton(which)));
    }

    /** The OK button finishes the activity; any button closes the dialog. */
    public static void onViewClicked(DefExitAppDialog dialog, View v) {
        dialog.dismiss();
        if (v == dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
            dialog.activity.finish();
        }
    }
}
