package observer;

import android.view.ViewTreeObserver;

import ad.gdt.nativead.GdtNativeAd;
import adlog.AdLogger;

/**
 * Kind 1: watches the first layout of a GdtNativeAd's media view, notes its size, then stops
 * listening.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public ViewLayoutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        GdtNativeAd ad = (GdtNativeAd) owner;
        // Keeps listening until the media view exists and has a width. Layout passes with zero
        // width are skipped.
        if (ad.mediaView == null || ad.mediaView.getWidth() == 0) {
            return;
        }
        AdLogger.log("media view laid out " + ad.mediaView.getWidth() + "x" + ad.mediaView.getHeight());
        // The listener is removed after the first real size, so later layouts log nothing.
        ad.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
