// Stand-in for the mediation host's bridge helper (the host SDK is not served).
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public final class AdnAdapterBridgeWrapper {
    private AdnAdapterBridgeWrapper() {
    }

    /** The host passes its functions as plain objects; anything else gives null. */
    public static Function covertToFunction(Object obj) {
        return obj instanceof Function ? (Function) obj : null;
    }
}
