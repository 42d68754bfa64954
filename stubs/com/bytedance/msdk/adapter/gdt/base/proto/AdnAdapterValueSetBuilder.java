// Stand-in for the mediation host's argument converter (the host SDK is not served).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {
    }

    public static SparseArray converToSparseArray(ValueSet valueSet) {
        return valueSet == null ? new SparseArray() : valueSet.toSparseArray();
    }
}
