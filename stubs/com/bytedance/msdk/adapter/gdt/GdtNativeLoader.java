// Stand-in for the mediation host's GDT native loader (the host SDK is not served).
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

public class GdtNativeLoader extends MediationAdLoaderBaseFunction {
    public GdtNativeLoader(String adnId, String adm, Function callback) {
        super(adnId, adm, callback);
    }
}
