// Stand-in for the stark framework's DialogUtil (the framework and its popup library are not
// served): a plain confirm dialog.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /** A title/content dialog whose OK button runs the listener; cancel only closes it. */
    public static AlertDialog asConfirm(Context context, String title, String content,
                                        OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
    }
}
