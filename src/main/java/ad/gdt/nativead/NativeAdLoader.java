/*
 * Starts an ad request for one slot, building an express ad when the slot is express and a unified
 * native ad otherwise. Both paths use the application context, attach this loader's matching
 * listener, pass the loader's adm only under server bidding, apply only positive video-duration
 * limits and request getAdCount() ads. The slot and a weak reference to the caller's context are
 * stored on the loader before the request starts.
 */
package ad.gdt.nativead;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class NativeAdLoader {

    public final GdtNativeLoader loader;
    public MediationAdSlotValueSet slotValueSet;
    public WeakReference contextRef;

    public final ExpressAdListener expressListener = new ExpressAdListener(this);
    public final UnifiedAdListener unifiedListener = new UnifiedAdListener(this);

    public boolean loading;

    /**
     * Static, so one map is shared by every loader in the process.
     */
    public static final HashMap adCache = new HashMap();

    public NativeAdLoader(GdtNativeLoader loader) {
        this.loader = loader;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet mMediationAdSlot) {

        slotValueSet = mMediationAdSlot;
        // The caller's context is held weakly, so this reference alone does not keep it from being
        // garbage-collected.
        contextRef = new WeakReference(context);
        NativeExpressAD splashAD = null;
        if(mMediationAdSlot.isExpress()) {
            Context c = context.getApplicationContext();
            if(loader.isServerBidding()) {
                //如果请求参数传入-1,那么代表宽度不通过具体像素传入，而且传入ADSize.AUTO_HEIGHT代表高度按比例自适应，如果宽度传入具体像素点则处理该类型会按照点击像素大小来处理
                ADSize adSize = new ADSize(-1, ADSize.AUTO_HEIGHT);
                // A positive express width replaces -1, truncated to whole pixels; for example
                // 320.7 becomes 320.
                if(mMediationAdSlot.getExpressWidth() > 0) {
                    adSize = new ADSize((int) mMediationAdSlot.getExpressWidth(), ADSize.AUTO_HEIGHT);
                }
                // The express path takes the ad unit id from the slot, while the unified path
                // below takes it from the loader.
                splashAD = new NativeExpressAD(c, adSize, mMediationAdSlot.getADNId(), expressListener, loader.getAdm());
            } else {
                //如果请求参数传入-1,那么代表宽度不通过具体像素传入，而且传入ADSize.AUTO_HEIGHT代表高度按比例自适应，如果宽度传入具体像素点则处理该类型会按照点击像素大小来处理
                ADSize adSize = new ADSize(-1, ADSize.AUTO_HEIGHT);
                if(mMediationAdSlot.getExpressWidth() > 0) {
                    adSize = new ADSize((int) mMediationAdSlot.getExpressWidth(), ADSize.AUTO_HEIGHT);
                }
                splashAD = new NativeExpressAD(c, adSize, mMediationAdSlot.getADNId(), expressListener);
            }


            int maxVideoDuration = mMediationAdSlot.getGdtMaxVideoDuration();
            int minVideoDuration = mMediationAdSlot.getGdtMinVideoDuration();
            // A zero or negative duration leaves that limit unset on the ad.
            if (minVideoDuration > 0) {
                splashAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                splashAD.setMaxVideoDuration(maxVideoDuration);
            }
            // A video option of any other type, including null, is replaced with a VideoOption
            // built from default settings.
            splashAD.setVideoOption(mMediationAdSlot.getGdtVideoOption() instanceof VideoOption ? (VideoOption) mMediationAdSlot.getGdtVideoOption() : new VideoOption.Builder().build());
            splashAD.loadAD(mMediationAdSlot.getAdCount());
        } else {

            NativeUnifiedAD nativeUnifiedAD = null;
            Context c = context.getApplicationContext();
            if(loader.isServerBidding()) {
                nativeUnifiedAD = new NativeUnifiedAD(c, loader.getAdnId(), unifiedListener, loader.getAdm());
            } else {
                nativeUnifiedAD = new NativeUnifiedAD(c, loader.getAdnId(), unifiedListener);
            }

            int maxVideoDuration = mMediationAdSlot.getGdtMaxVideoDuration();
            int minVideoDuration = mMediationAdSlot.getGdtMinVideoDuration();
            if (minVideoDuration > 0) {
                nativeUnifiedAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                nativeUnifiedAD.setMaxVideoDuration(maxVideoDuration);
            }
            // The unified path sets no video option, only the duration limits.
            nativeUnifiedAD.loadData(mMediationAdSlot.getAdCount());
        }

    }
}
