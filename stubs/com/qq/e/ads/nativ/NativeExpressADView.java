// Stand-in for the GDT ad SDK's express ad view (the SDK is not served): an empty frame.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }

    public void sendWinNotification(int price) {
    }
}
