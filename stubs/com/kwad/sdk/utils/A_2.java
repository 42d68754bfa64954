// Stand-in for an R8 outline helper that the shrinker placed in the ad SDK's package (no real
// SDK class): builds the scan alert's 200 ms one-shot vibration (used by alert.AlertPlayer).
package com.kwad.sdk.utils;

import android.os.VibrationEffect;

public final class A_2 {

    private A_2() {
    }

    public static VibrationEffect l() {
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
