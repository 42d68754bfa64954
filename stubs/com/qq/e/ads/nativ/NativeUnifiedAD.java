// Stand-in for the GDT ad SDK's unified native loader (the SDK is not served). There is no ad
// server: a plain load reports that no ad is available; a server-bidding load carries the won
// ad's markup (adm) and so hands back one plain ad object, needing no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NativeUnifiedAD {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 5004;

    private final NativeADUnifiedListener listener;
    private final String adm;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String adm) {
        this.listener = listener;
        this.adm = adm;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        if (adm == null || adm.isEmpty() || count < 1) {
            listener.onNoAD(new AdError(NO_AD, "no ad"));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        ads.add(new NativeUnifiedADData(UUID.randomUUID().toString()));
        listener.onADLoaded(ads);
    }
}
