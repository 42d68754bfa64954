// Stand-in for the GDT ad SDK's interstitial ad (the SDK is not served): nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public void showFullScreenAD(Activity activity) {
    }
}
