package ad.gdt.nativead;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The express load listener of a NativeAdLoader: hands one ExpressAdHolder per loaded view to
 * the host, or tells the host that no ad came.
 */
public final class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final NativeAdLoader adLoader;

    public ExpressAdListener(NativeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // A null or empty list becomes failure code -1, so each load callback ends in exactly one
        // success or failure notice.
        if (views == null || views.isEmpty()) {
            adLoader.loader.notifyAdFailed(-1, "no ad");
            return;
        }
        List<ExpressAdHolder> ads = new ArrayList<>(views.size());
        // One holder per view, in the SDK's order. Each price starts at 0.
        for (NativeExpressADView view : views) {
            ads.add(new ExpressAdHolder(view));
        }
        adLoader.loader.notifyAdSuccess(ads);
    }

    @Override
    public void onNoAD(AdError adError) {
        adLoader.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }
}
