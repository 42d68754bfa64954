/*
 * Robolectric tests of the pay path. They cover Purchaser choosing a channel from the PayType and
 * answering unpaid, the failure answer when nobody is signed in, and AlipayTask intercepting an H5
 * pay URL. They also cover PayWebViewClient's certificate-error dialog, whose OK button cancels
 * the load and finishes H5PayActivity.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.SslErrorHandler;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.util.H5PayResultModel;
import com.stark.usersys.lib.goods.bean.GoodsBean;
import com.stark.usersys.lib.order.PayType;
import com.stark.usersys.lib.user.UserManager;
import com.stark.usersyspay.lib.AlipayTask;
import com.stark.usersyspay.lib.PayWebViewClient;
import com.stark.usersyspay.lib.Purchaser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pay pieces: DataHolder.onResult, H5PayInterceptorTask and the pay page's SSL cancel. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Each answer's arguments, in call order.
     */
    private final List<Object[]> answers = new ArrayList<>();

    private final UserManager users = UserManager.getInstance();
    private final GoodsBean vip = new GoodsBean("vip-year", "VIP year", "98.00");

    @Before
    public void putGoodsOnSale() {
        // Resets the shared UserManager and puts the one VIP goods on sale before every test.
        users.reset();
        users.addGoods(vip);
    }

    @Test
    public void orderIsPaidByItsTypeAndBillingAnswersUnpaid() {
        // Signs in first; without this, buy answers "not signed in".
        users.sendCode("13800000001", (code, msg, sent) -> { });
        users.loginByPhone("13800000001", users.readSms("13800000001"), (code, msg, user) -> { });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Purchaser purchaser = new Purchaser(users);
        // The arrays are read in pairs: types[i] should end on channels[i]. WECHAT, ALIPAY and
        // OTHER keep their own channel, and a null type falls back to ALIPAY.
        PayType[] types = {PayType.WECHAT, PayType.ALIPAY, PayType.OTHER, null};
        PayType[] channels = {PayType.WECHAT, PayType.ALIPAY, PayType.OTHER, PayType.ALIPAY};
        for (int i = 0; i < types.length; i++) {
            purchaser.buy(activity, vip, types[i], (paid, msg, data) -> answers.add(new Object[]{paid}));
            assertEquals(channels[i], purchaser.getLastChannel());
            // The answer is read right after buy returns, so each buy must answer synchronously,
            // and every answer here is unpaid.
            assertEquals(Boolean.FALSE, answers.get(i)[0]);
        }
    }

    @Test
    public void noOrderAnswersFailureWithoutPaying() {
        Purchaser purchaser = new Purchaser(users);
        // With no one signed in and no activity there is exactly one failure answer with the
        // message, and no channel is chosen.
        purchaser.buy(null, vip, PayType.WECHAT, (paid, msg, data) -> answers.add(new Object[]{paid, msg, data}));
        assertEquals(1, answers.size());
        assertEquals(Boolean.FALSE, answers.get(0)[0]);
        assertEquals("not signed in", answers.get(0)[1]);
        assertNull(purchaser.getLastChannel());
    }

    @Test
    public void h5PayInterceptorHandsTheUnpaidResultToItsCallback() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlipayTask payTask = new AlipayTask(activity);
        AtomicReference<H5PayResultModel> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The interceptor must accept this URL; its result arrives through the callback, so the
        // latch waits up to 10 seconds for it.
        String url = "https://mclient.alipay.com/service/rest.htm?req_data=<request_token>t1</request_token>";
        assertTrue(payTask.payInterceptorWithUrl(url, false, model -> {
            result.set(model);
            done.countDown();
        }));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(AlipayTask.UNPAID, result.get().getResultCode());
    }

    @Test
    public void sslErrorCancelClosesThePayPage() {
        // The page is built without running its lifecycle.
        H5PayActivity page = Robolectric.buildActivity(H5PayActivity.class).get();
        boolean[] cancelled = {false};
        // Records the cancel so the test can see that the dialog's button reached the handler.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The view and the error are null; the dialog is looked up only after the main looper has
        // run.
        new PayWebViewClient(page, "https://mclient.alipay.com/cashier/mobilepay.htm")
                .onReceivedSslError(null, handler, null);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertTrue(page.isFinishing());
        // Besides cancelling and finishing, the OK button leaves a result string that begins with
        // resultStatus={6001}.
        assertTrue(com.alipay.sdk.m.l.b.b.startsWith("resultStatus={6001}"));
    }
}
