// Stand-in for the stark framework's activity base (the framework is not served): clicks of the
// views the activity listens to pass the stat step and end in onClickCallback.
package stark.common.basic.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.upload.DispatchCallback;

public abstract class BaseActivity1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Clicks the subclass does not handle itself pass the stat step (DispatchCallback tag 4), which
     * ends in onClickCallback.
     */
    @Override
    public void onClick(View v) {
        new DispatchCallback(4, this, v).onStatOKCb();
    }

    /** The click, once nothing (fast-click check, stat event) holds it back. */
    public void onClickCallback(View v) {
    }

    /** The stat/ad step before a click is over: the click goes on. */
    public static void onStatEventOk(BaseActivity1 activity, View v) {
        activity.onClickCallback(v);
    }
}
