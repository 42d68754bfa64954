package ksad;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * A loaded Kuaishou splash ad.
 */
public final class SplashAdHolder {
    /**
     * This stays null until assigned. Nothing in this class loads it.
     */
    public KsSplashScreenAd splashAd;
}
