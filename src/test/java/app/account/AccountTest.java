/*
 * Robolectric tests of phone sign-in and the VIP goods list. Each runs in fragments added to a
 * fresh FragmentActivity against the UserManager singleton, which setUp resets so that users,
 * codes and goods from one test do not leak into the next.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.usersys.lib.goods.bean.GoodsBean;
import com.stark.usersys.lib.user.UserManager;
import com.stark.usersysui.lib.login.PhoneLoginFragment1;
import com.stark.usersysui.lib.vip.BaseVipCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MultiTypeHandler.onResult for sign-in (type 11) and the VIP goods list (default branch). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13700000003";

    private final UserManager users = UserManager.getInstance();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        users.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * commitNow attaches the fragment synchronously and the idle runs anything it posted, so its
     * views are ready when this returns.
     */
    private <F extends Fragment> F show(F fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Requests a code, then types either the code UserManager sent, read back with readSms, or the
     * fixed "12345", which the wrong-code test expects to be rejected.
     */
    private PhoneLoginFragment1 signIn(boolean withSmsCode) {
        PhoneLoginFragment1 login = show(new PhoneLoginFragment1());
        login.phoneEdit.setText(PHONE);
        login.codeButton.performClick();
        String sms = users.readSms(PHONE);
        login.codeEdit.setText(withSmsCode ? sms : "12345");
        login.loginButton.performClick();
        // The idle lets the sign-in result reach the fragment before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void loginWithTheSmsCodeFinishesWithOk() {
        signIn(true);
        assertEquals(PHONE, users.getUser().phone);
        // A good code stores the user, sets RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginWithAWrongCodeShowsTheMessage() {
        PhoneLoginFragment1 login = signIn(false);
        assertEquals("wrong verification code", latestToastText());
        // After a failed sign-in the login button is enabled again and the activity stays open.
        assertTrue(login.loginButton.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goodsListIsShown() {
        users.addGoods(new GoodsBean("vip-month", "VIP month", "12.00"));
        users.addGoods(new GoodsBean("vip-year", "VIP year", "98.00"));
        BaseVipCenterFragment vip = show(new BaseVipCenterFragment());
        RecyclerView list = vip.goodsList;
        // RecyclerView creates its rows only during layout, so the test measures and lays it out
        // by hand; 480 by 800 leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // Child 1 is the second goods added, the yearly one.
        TextView name = list.getChildAt(1).findViewById(android.R.id.text1);
        TextView price = list.getChildAt(1).findViewById(android.R.id.text2);
        assertEquals("VIP year", name.getText().toString());
        assertEquals("98.00", price.getText().toString());
        assertEquals(View.GONE, vip.emptyView.getVisibility());
    }

    /** The text of the latest toast: utilcode's toasts carry it in their own view. */
    private static String latestToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
