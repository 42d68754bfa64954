// Stand-in for the stark framework's minor-protection notice (the framework is not served): a
// dialog whose buttons only close it.
package stark.common.basic.minor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class StkMinorProtector extends Dialog {

    public StkMinorProtector(Context context) {
        super(context);
    }

    /** Any button of the notice closes it. */
    public static void onViewClicked(StkMinorProtector protector, View v) {
        protector.dismiss();
    }
}
