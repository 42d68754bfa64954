/*
 * Logs each interaction callback of a shown Kuaishou splash ad through AdLogger, one fixed message
 * per event; these callbacks take no other action and do not read holder.
 */
package ksad;

import com.kwad.sdk.api.KsSplashScreenAd;

import adlog.AdLogger;

/**
 * Logs the events of a shown Kuaishou splash view.
 */
public final class SplashViewListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashAdHolder holder;

    public SplashViewListener(SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        AdLogger.log("splash clicked");
    }

    @Override
    public void onAdShowStart() {
        AdLogger.log("splash shown");
    }

    @Override
    public void onAdShowEnd() {
        AdLogger.log("splash ended");
    }

    @Override
    public void onAdShowError(int code, String msg) {
        // The SDK's code and message are appended as given, so a null msg logs as the text null.
        AdLogger.log("splash error " + code + " " + msg);
    }

    @Override
    public void onSkippedAd() {
        AdLogger.log("splash skipped");
    }
}
