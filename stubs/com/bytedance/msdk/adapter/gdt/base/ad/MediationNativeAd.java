// Stand-in for the mediation host's base of a native ad object (the host SDK is not served).
// The host drives the ad through numbered calls; the ad reports its events through the host's
// function as a SparseArray with the event code under EVENT_KEY.
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

public abstract class MediationNativeAd {
    public static final int EVENT_KEY = -99999987;
    public static final int RETURN_CLASS_KEY = -99999985;
    public static final int EVENT_SHOW = 1008;
    public static final int EVENT_CLICK = 1009;

    public final MediationAdLoaderBaseFunction adLoader;
    public final Function callback;
    private double cpm;
    private int imageMode;

    public MediationNativeAd(MediationAdLoaderBaseFunction adLoader, Function callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }

    public abstract <T> T call(int code, ValueSet valueSet, Class<T> cls);

    public Object applyFunction(int code, SparseArray sparseArray, Class cls) {
        return null;
    }

    /** The ready status as the host reads it: 2 ready, 4 not ready. */
    public Object isReadyStatusForProto2(Integer status, SparseArray sparseArray, Class cls) {
        return status;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public boolean isServerBidding() {
        return adLoader != null && adLoader.isServerBidding();
    }

    public int getImageMode() {
        return imageMode;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public void notifyOnClickAd() {
        notifyEvent(EVENT_CLICK);
    }

    public void notifyOnShowAd() {
        notifyEvent(EVENT_SHOW);
    }

    private void notifyEvent(int code) {
        if (callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(EVENT_KEY, code);
            event.put(RETURN_CLASS_KEY, Void.class);
            callback.apply(event);
        }
    }
}
