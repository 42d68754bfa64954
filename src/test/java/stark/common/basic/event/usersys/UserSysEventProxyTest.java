package stark.common.basic.event.usersys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import flc.ast.R;

/** The per-use pay gate behind share and export: free uses per key, then billing decides. */
@RunWith(RobolectricTestRunner.class)
public class UserSysEventProxyTest {
    private final List<Boolean> told = new ArrayList<>();

    @After
    public void tearDown() {
        UserSysEventProxy.getInstance().setPaid(false);
    }

    @Test
    public void freeUseOncePerKeyThenOnlyWhenPaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserSysEventProxy gate = UserSysEventProxy.getInstance();

        gate.payEventWithFreeNumOfTimes(activity, "share", 1, told::add);
        gate.payEventWithFreeNumOfTimes(activity, "output", 1, told::add);
        gate.payEventWithFreeNumOfTimes(activity, "share", 1, told::add);
        assertEquals(List.of(true, true), told);
        assertEquals(activity.getString(R.string.stk_pay_required), ShadowToast.getTextOfLatestToast());

        gate.setPaid(true);
        gate.payEventWithFreeNumOfTimes(activity, "share", 1, told::add);
        assertEquals(List.of(true, true, false), told);
    }
}
