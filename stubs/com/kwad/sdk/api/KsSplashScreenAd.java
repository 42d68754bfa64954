// Stand-in for the Kuaishou ad SDK's splash ad (the SDK is not served): it has no view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {

    /** Splash interaction events. */
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onSkippedAd();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);
}
