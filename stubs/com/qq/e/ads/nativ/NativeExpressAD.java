// Stand-in for the GDT ad SDK's express native loader (the SDK is not served). As with the
// unified loader: no ad without the won ad's markup (adm), one plain view with it.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    /** The express load listener. */
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError adError);
    }

    private final Context context;
    private final NativeExpressADListener listener;
    private final String adm;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String adm) {
        this.context = context;
        this.listener = listener;
        this.adm = adm;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        if (adm == null || adm.isEmpty() || count < 1) {
            listener.onNoAD(new AdError(NativeUnifiedAD.NO_AD, "no ad"));
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        views.add(new NativeExpressADView(context));
        listener.onADLoaded(views);
    }
}
