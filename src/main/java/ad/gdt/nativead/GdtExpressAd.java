package ad.gdt.nativead;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.LiteAbstractAD;

/**
 * A full-screen ad of one slot: the SDK ad and the loader that asked for it.
 */
public final class GdtExpressAd {
    public final MediationAdLoaderBaseFunction adLoader;
    public LiteAbstractAD liteAd;

    public GdtExpressAd(MediationAdLoaderBaseFunction adLoader, LiteAbstractAD liteAd) {
        this.adLoader = adLoader;
        this.liteAd = liteAd;
    }

    public void loadAd(Context context) {
        // liteAd may be null or replaced later. When null, nothing loads and the loader is not
        // told.
        if (liteAd != null) {
            liteAd.loadAD();
        }
    }

    /** These ads carry no request id. */
    public String getRequestId() {
        return null;
    }
}
