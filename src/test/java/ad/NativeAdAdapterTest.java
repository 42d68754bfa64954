/*
 * Robolectric tests that play the mediation host for the native ad adapter. A host function
 * records every SparseArray the adapter passes up, and each test reads the newest one to check
 * load outcomes, click events, the numbered applyFunction calls and loss notices.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import ad.gdt.nativead.GdtNativeAd;
import ad.gdt.nativead.GdtNativeAdWrapper;
import ad.gdt.nativead.NativeAdLoader;

/** The native ad adapter driven the way the mediation host drives it. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events are kept in arrival order, and only the last entry is ever inspected.
     */
    private final List<SparseArray> hostEvents = new ArrayList<>();
    /**
     * Casts each result to SparseArray, so a result of any other type fails the test with a
     * ClassCastException; the adapter gets null back.
     */
    private final Function<Object, Object> host = result -> {
        hostEvents.add((SparseArray) result);
        return null;
    };

    /**
     * Throws IndexOutOfBoundsException when the host has heard nothing yet.
     */
    private Object lastEvent(int key) {
        return hostEvents.get(hostEvents.size() - 1).get(key);
    }

    private static SparseArray<Object> args(int key, Object value) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(key, value);
        return args;
    }

    @Test
    public void hostLoadsAdAndDrivesIt() {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet("slot", false, 1);
        // Without a won bid the SDK has no ad to hand back: the host hears of the failure.
        new NativeAdLoader(new GdtNativeLoader("slot", null, host)).loadAd(context, slot);
        assertEquals(MediationAdLoaderBaseFunction.EVENT_LOAD_FAIL, lastEvent(MediationAdLoaderBaseFunction.EVENT_KEY));
        assertEquals(NativeUnifiedAD.NO_AD, lastEvent(MediationAdLoaderBaseFunction.KEY_ERROR_CODE));

        // With a non-null second loader argument the same slot loads, and the first element of the
        // KEY_ADS list is the wrapper driven below.
        new NativeAdLoader(new GdtNativeLoader("slot", "adm", host)).loadAd(context, slot);
        assertEquals(MediationAdLoaderBaseFunction.EVENT_LOAD_SUCCESS, lastEvent(MediationAdLoaderBaseFunction.EVENT_KEY));
        GdtNativeAdWrapper ad = (GdtNativeAdWrapper) ((List) lastEvent(MediationAdLoaderBaseFunction.KEY_ADS)).get(0);
        // Right after loading, call 8121 answers 2; the last assertion expects 4 once 8109 has
        // been applied.
        assertEquals(2, ad.applyFunction(8121, new SparseArray(), Integer.class));
        // The ad keeps the load's context: its video view can be made.
        assertTrue(ad.applyFunction(6164, new SparseArray(), Object.class) instanceof MediaView);

        // Bound views report a click through the adapter to the host.
        FrameLayout container = new FrameLayout(context);
        TextView title = new TextView(context);
        container.addView(title);
        // The container goes under key 8067 and the list of clickable views under 8068; call 8159
        // binds them, so a click on the title reaches the host as the newest event.
        SparseArray<Object> bind = args(8067, container);
        bind.put(8068, new ArrayList<>(Collections.singletonList(title)));
        ad.applyFunction(8159, bind, Void.class);
        title.performClick();
        assertEquals(MediationNativeAd.EVENT_CLICK, lastEvent(MediationNativeAd.EVENT_KEY));

        ad.applyFunction(8109, new SparseArray(), Void.class);
        assertEquals(true, ad.applyFunction(8120, new SparseArray(), Boolean.class));
        // Call 8121 is checked only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ad.applyFunction(8121, new SparseArray(), Integer.class));
    }

    @Test
    public void invalidAdIsNotReadyOnTheExecutorPath() {
        // Skips loading: the ad gets a destroyed NativeUnifiedADData and inMainThread set
        // directly, and 8121 must still answer 4.
        GdtNativeAd ad = new GdtNativeAd(new GdtNativeLoader("slot", null, host), host);
        ad.nativeAd = new NativeUnifiedADData("r");
        ad.nativeAd.destroy();
        ad.inMainThread = true;
        assertEquals(4, ad.applyFunction(8121, new SparseArray(), Integer.class));
    }

    @Test
    public void unparsedLossReasonSendsNoNotice() {
        List<Integer> reasons = new ArrayList<>();
        GdtNativeAdWrapper ad = new GdtNativeAdWrapper(new GdtNativeLoader("slot", "adm", host), host);
        // Records each reason instead of sending it, so the test sees exactly which notices call
        // 8144 produced.
        ad.nativeAdData = new NativeUnifiedADData("r") {
            @Override
            public void sendLossNotification(int price, int reason, String winnerId) {
                reasons.add(reason);
            }
        };
        Map<String, Object> loss = new HashMap<>();
        // A reason that is not a number sends nothing; after it is changed to "2", exactly one
        // notice with reason 2 goes out.
        loss.put("bidding_lose_reason", "outbid");
        ad.applyFunction(8144, args(8006, loss), Void.class);
        assertTrue(reasons.isEmpty());

        loss.put("bidding_lose_reason", "2");
        ad.applyFunction(8144, args(8006, loss), Void.class);
        assertEquals(Collections.singletonList(2), reasons);
    }
}
