package gdtmedia;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/**
 * One loaded native video ad handed to the host: the SDK ad, its video listener and the host's
 * function for its events.
 */
public final class NativeVideoItem {
    public boolean isValid;
    public NativeADMediaListener listener;
    public NativeUnifiedADData adData;
    public Function callback;

    public void notifyClicked() {
        notify(callback, MediationNativeAd.EVENT_CLICK);
    }

    /**
     * The full-screen and reward wrappers share this method. It sends one event carrying the code
     * and a Void return class. A null callback sends nothing.
     */
    static void notify(Function callback, int code) {
        if (callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(MediationNativeAd.EVENT_KEY, code);
            event.put(MediationNativeAd.RETURN_CLASS_KEY, Void.class);
            callback.apply(event);
        }
    }
}
