// Stand-in for the mediation host's network init config (the host SDK is not served).
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.function.Function;

public class MediationInitConfig {
    private final Function initCallback;

    public MediationInitConfig(Function initCallback) {
        this.initCallback = initCallback;
    }

    public Function getInitCallback() {
        return initCallback;
    }
}
