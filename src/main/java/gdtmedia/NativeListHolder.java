/*
 * Holds the host's result function for a native video load and reports a failed load to it as a
 * SparseArray keyed by the mediation loader's constants.
 */
package gdtmedia;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * A native video load: the host's function that receives its result.
 */
public class NativeListHolder {
    public Function callback;

    public NativeListHolder(Function callback) {
        this.callback = callback;
    }

    /** Tells the host that the load failed. */
    public static void notifyError(NativeListHolder holder, AdError adError) {
        // With no function set, the failure is dropped without any report.
        if (holder.callback == null) {
            return;
        }
        SparseArray<Object> result = new SparseArray<>();
        // The result carries the load-fail event code, Void as the return class, and the error
        // code and message.
        result.put(MediationAdLoaderBaseFunction.EVENT_KEY, MediationAdLoaderBaseFunction.EVENT_LOAD_FAIL);
        result.put(MediationAdLoaderBaseFunction.RETURN_CLASS_KEY, Void.class);
        // A null adError reports code -1 and a null message, the same defaults VideoErrorInfo
        // uses.
        result.put(MediationAdLoaderBaseFunction.KEY_ERROR_CODE, adError != null ? adError.getErrorCode() : -1);
        result.put(MediationAdLoaderBaseFunction.KEY_ERROR_MSG, adError != null ? adError.getErrorMsg() : null);
        holder.callback.apply(result);
    }
}
