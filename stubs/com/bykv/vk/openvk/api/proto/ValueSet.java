// Stand-in for the mediation host's argument set (the host SDK is not served): values under
// numeric keys.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public final class ValueSet {
    private final SparseArray<Object> values;

    public ValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public Object objectValue(int key) {
        return values.get(key);
    }

    public SparseArray<Object> toSparseArray() {
        return values.clone();
    }
}
