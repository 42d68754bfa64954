// Stand-in for the GDT ad SDK's unified native ad (the SDK is not served): a plain ad object
// with no creative. It stays valid until destroyed, keeps the bid price it is given, reports a
// click on a bound click view and the exposure when the bound container is attached; notices
// for the ad server go nowhere, since there is no server.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements LADI {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean destroyed;
    private int bidECPM = -1;
    private NativeADEventListener eventListener;

    public NativeUnifiedADData(String requestId) {
        extraInfo.put("request_id", requestId);
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public void resume() {
    }

    public void pauseVideo() {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void negativeFeedback() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }

    public int getECPM() {
        return bidECPM;
    }

    public String getCTAText() {
        return "";
    }

    public void bindCTAViews(List views) {
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List clickViews, List creativeViews) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (eventListener != null && !destroyed) {
                    eventListener.onADExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (clickViews != null) {
            for (Object view : clickViews) {
                if (view instanceof View) {
                    ((View) view).setOnClickListener(v -> {
                        if (eventListener != null && !destroyed) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
        }
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /** 0: not installed, nothing downloading. */
    public int getAppStatus() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }
}
