// Stand-in for the GDT ad SDK's base of full-screen ads (the SDK is not served): a plain ad
// that is valid once loaded; there is nothing to show.
package com.qq.e.ads;

import android.app.Activity;

public abstract class LiteAbstractAD {
    private boolean loaded;
    private int bidECPM = -1;

    /** The stand-in has no ad server, so a load only marks the ad as loaded. */
    public void loadAD() {
        loaded = true;
    }

    public boolean isValid() {
        return loaded;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }

    public int getECPM() {
        return bidECPM;
    }

    public void showAD(Activity activity) {
    }
}
