// Stand-in for the GDT ad SDK's unified native load listener (the SDK is not served).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List list);

    void onNoAD(AdError adError);
}
