/*
 * Turns one native ad wrapper's video callbacks into host events. Each forwarded callback builds a
 * keyed event and passes it to the wrapper's callback, which is read at every event. Clicks go
 * through the wrapper's own click notice instead.
 */
package ad.gdt.nativead;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import gdtmedia.VideoErrorInfo;

/**
 * The video listener bound with a wrapper's media view: passes start, pause, resume, completion,
 * error and click of the video to the host, with the event codes the video items use.
 */
public final class MediaViewConfig implements NativeADMediaListener {
    public final GdtNativeAdWrapper ad;

    public MediaViewConfig(GdtNativeAdWrapper ad) {
        this.ad = ad;
    }

    /**
     * Builds a fresh event on each call, holding the code and a Void return class. Error details
     * are added under key 50006 only when an error is given. Nothing is sent while the wrapper has
     * no callback.
     */
    private void notifyHost(int code, AdError adError) {
        if (ad.callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(MediationNativeAd.EVENT_KEY, code);
            event.put(MediationNativeAd.RETURN_CLASS_KEY, Void.class);
            if (adError != null) {
                event.put(50006, new VideoErrorInfo(adError));
            }
            ad.callback.apply(event);
        }
    }

    /**
     * Init, loading, ready, loaded and stop send nothing to the host.
     */
    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
    }

    @Override
    public void onVideoStart() {
        notifyHost(60018, null);
    }

    @Override
    public void onVideoPause() {
        notifyHost(60019, null);
    }

    @Override
    public void onVideoResume() {
        notifyHost(60020, null);
    }

    @Override
    public void onVideoCompleted() {
        notifyHost(60005, null);
    }

    @Override
    public void onVideoError(AdError adError) {
        notifyHost(60010, adError);
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoClicked() {
        // Clicks skip notifyHost, so the callback null check here does not gate them.
        ad.notifyOnClickAd();
    }
}
