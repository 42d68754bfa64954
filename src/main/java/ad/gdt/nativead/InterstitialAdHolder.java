package ad.gdt.nativead;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * An interstitial ad of one slot.
 */
public final class InterstitialAdHolder {
    /**
     * Starts null, and nothing in this class sets it.
     */
    public UnifiedInterstitialAD interstitialAd;
}
