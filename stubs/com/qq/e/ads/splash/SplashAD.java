// Stand-in for the GDT ad SDK's splash ad (the SDK is not served): no zoom-out image.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
