// Stand-in for the mediation host's base of an ad network loader (the host SDK is not
// served): the slot's network id, the won ad's markup when the host bid on the server, and the
// host's function that receives the load results.
package com.bytedance.msdk.adapter.gdt.base;

import android.util.SparseArray;

import java.util.List;
import java.util.function.Function;

public class MediationAdLoaderBaseFunction {
    public static final int EVENT_KEY = -99999987;
    public static final int RETURN_CLASS_KEY = -99999985;
    public static final int EVENT_LOAD_SUCCESS = 60000;
    public static final int EVENT_LOAD_FAIL = 60001;
    public static final int KEY_ADS = 50015;
    public static final int KEY_ERROR_CODE = 8014;
    public static final int KEY_ERROR_MSG = 8015;

    private final String adnId;
    private final String adm;
    public final Function callback;

    public MediationAdLoaderBaseFunction(String adnId, String adm, Function callback) {
        this.adnId = adnId;
        this.adm = adm;
        this.callback = callback;
    }

    /** Server bidding: the host bid for the slot and passes the won ad's markup. */
    public boolean isServerBidding() {
        return adm != null;
    }

    public String getAdm() {
        return adm;
    }

    public String getAdnId() {
        return adnId;
    }

    /** Hands the loaded ad objects to the host. */
    public void notifyAdSuccess(List ads) {
        SparseArray<Object> result = new SparseArray<>();
        result.put(EVENT_KEY, EVENT_LOAD_SUCCESS);
        result.put(RETURN_CLASS_KEY, Void.class);
        result.put(KEY_ADS, ads);
        callback.apply(result);
    }

    /** Tells the host that the load failed. */
    public void notifyAdFailed(int code, String msg) {
        SparseArray<Object> result = new SparseArray<>();
        result.put(EVENT_KEY, EVENT_LOAD_FAIL);
        result.put(RETURN_CLASS_KEY, Void.class);
        result.put(KEY_ERROR_CODE, code);
        result.put(KEY_ERROR_MSG, msg);
        callback.apply(result);
    }
}
