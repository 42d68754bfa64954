// Stand-in for the stark framework's web view activity with a title bar (the framework is not
// served): the web page activity whose back button leaves it.
package stark.common.basic.base;

import android.view.View;

public class BaseNoModelWebViewActivity extends BaseWebviewActivity {

    /** The title bar's back button: leaves the page. */
    public static void onViewClicked(BaseNoModelWebViewActivity activity, View v) {
        activity.onBackPressed();
    }
}
