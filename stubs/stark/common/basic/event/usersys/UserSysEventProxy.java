// Stand-in for the stark framework's user-system pay gate (the framework and the billing service
// are not served): free uses pass, and past them the billing stand-in answers unpaid, so the
// action's callback is not told to go on.
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import flc.ast.R;

public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();
    private static final String PREFS = "stk_user_sys_event";
    private static final String KEY_USED_PREFIX = "free_used_";

    /** Whether billing answers paid; only a test's own call may change it. */
    private boolean paid;

    private UserSysEventProxy() {
    }

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /** For tests only: lets the billing stand-in answer paid (true) or unpaid (false). */
    void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * A gate whose free quota the callback keeps: while callback.hasRemainFreeNum(freeNum) holds
     * it goes on as a free use, otherwise only when paid.
     */
    public void payEventWithFreeNum(Activity activity, String eventKey, int freeNum,
                                    IUserSysEvent.IPayEventFreeNumCallback callback) {
        if (callback.hasRemainFreeNum(freeNum)) {
            callback.onPayOk(true);
            return;
        }
        payEvent(activity, callback);
    }

    /**
     * A gate with freeTimes free uses under eventKey, counted here across starts; past them it
     * goes on only when paid.
     */
    public void payEventWithFreeNumOfTimes(Activity activity, String eventKey, int freeTimes,
                                           IUserSysEvent.IPayEventCallback callback) {
        SharedPreferences prefs = activity.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = KEY_USED_PREFIX + eventKey;
        int used = prefs.getInt(key, 0);
        if (used < freeTimes) {
            prefs.edit().putInt(key, used + 1).apply();
            callback.onPayOk(true);
            return;
        }
        payEvent(activity, callback);
    }

    /** A paid action: goes on when billing answers paid; unpaid, the user is told and it stops. */
    public void payEvent(Activity activity, IUserSysEvent.IPayEventCallback callback) {
        if (paid) {
            callback.onPayOk(false);
        } else {
            Toast.makeText(activity, R.string.stk_pay_required, Toast.LENGTH_SHORT).show();
        }
    }
}
