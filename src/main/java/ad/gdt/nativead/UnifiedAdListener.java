package ad.gdt.nativead;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The unified load listener of a NativeAdLoader: wraps each loaded ad in a GdtNativeAdWrapper
 * and hands the wrappers to the host, or tells the host that no ad came.
 */
public final class UnifiedAdListener implements NativeADUnifiedListener {
    public final NativeAdLoader adLoader;

    public UnifiedAdListener(NativeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onADLoaded(List list) {
        GdtNativeLoader loader = adLoader.loader;
        if (list == null || list.isEmpty()) {
            loader.notifyAdFailed(-1, "no ad");
            return;
        }
        // When the reference is missing or yields null, every wrapper gets a null context.
        Context context = adLoader.contextRef != null ? (Context) adLoader.contextRef.get() : null;
        List<GdtNativeAdWrapper> ads = new ArrayList<>(list.size());
        for (Object data : list) {
            // Every wrapper shares the loader's callback, which MediaViewConfig uses to send video
            // events.
            GdtNativeAdWrapper ad = new GdtNativeAdWrapper(loader, loader.callback);
            // The list is raw, so an element that is not NativeUnifiedADData throws
            // ClassCastException here.
            ad.nativeAdData = (NativeUnifiedADData) data;
            ad.context = context;
            ad.mediaViewConfig = new MediaViewConfig(ad);
            ads.add(ad);
        }
        loader.notifyAdSuccess(ads);
    }

    @Override
    public void onNoAD(AdError adError) {
        adLoader.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }
}
