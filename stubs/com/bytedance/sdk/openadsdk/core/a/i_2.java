// Stand-in for two R8 outline helpers the shrinker placed in the ad SDK's package (no real SDK
// class): fill an event's code and return class, and log a value after a prefix.
package com.bytedance.sdk.openadsdk.core.a;

import android.util.Log;
import android.util.SparseArray;

public final class i_2 {
    private i_2() {
    }

    public static void n(int code, SparseArray sparseArray, int codeKey, int classKey, Class cls) {
        sparseArray.put(codeKey, code);
        sparseArray.put(classKey, cls);
    }

    public static void x(String prefix, Object obj) {
        Log.i("AdLogger", prefix + obj);
    }
}
