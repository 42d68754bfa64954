/*
 * Runs a deferred view binding for a native ad. The constructor only stores every argument, and
 * run converts the host's view binder object into a MediationViewBinder. It then calls the bind
 * method that matches kind, passing the stored activity, container and three view lists.
 */
package tasks;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;

import java.util.List;

import ad.gdt.nativead.BiddingUtils;
import ad.gdt.nativead.GdtNativeAd;
import ad.gdt.nativead.GdtNativeAdWrapper;

/**
 * Binds a native ad to the developer's views on the executor's thread: kind 1 for a GdtNativeAd,
 * 2 for a GdtNativeAdWrapper. The host's view binder is read here.
 */
public final class BindViewTask implements Runnable {
    public final Object ad;
    public final Activity activity;
    public final ViewGroup container;
    /**
     * The three lists are passed through unchanged and in order; what each holds is decided by the
     * bind methods.
     */
    public final List views1;
    public final List views2;
    public final List views3;
    public final Object viewBinder;
    public final int kind;

    public BindViewTask(Object ad, Activity activity, ViewGroup container, List views1, List views2,
                        List views3, Object viewBinder, int kind) {
        this.ad = ad;
        this.activity = activity;
        this.container = container;
        this.views1 = views1;
        this.views2 = views2;
        this.views3 = views3;
        this.viewBinder = viewBinder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The binder is converted in run, not in the constructor, so the conversion happens on
        // whichever thread runs the task.
        MediationViewBinder binder = BiddingUtils.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(viewBinder));
        // Kind 1 casts ad to GdtNativeAd; any other kind is treated as a GdtNativeAdWrapper, so a
        // kind that does not match the ad fails with ClassCastException.
        if (kind == 1) {
            ((GdtNativeAd) ad).bindView(activity, container, views1, views2, views3, binder);
        } else {
            ((GdtNativeAdWrapper) ad).bindNativeView(activity, container, views1, views2, views3, binder);
        }
    }
}
