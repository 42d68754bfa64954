/*
 * Runnable that carries out an H5 payment for a URL on whatever thread runs it, logs the result
 * code and hands the result model to the callback.
 */
package payh5;

import com.alipay.sdk.util.H5PayResultModel;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

public final class H5PayInterceptorTask implements Runnable {
    public final H5PayCallback callback;
    public final PayTask payTask;
    public final boolean showLoading;
    public final String url;

    public H5PayInterceptorTask(PayTask payTask, String url, boolean showLoading, H5PayCallback h5PayCallback) {
        this.payTask = payTask;
        this.url = url;
        this.showLoading = showLoading;
        this.callback = h5PayCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PayTask payTask = this.payTask;
        // The same URL goes into both the wrapper object and the call, and showLoading is passed
        // through unchanged.
        H5PayResultModel result = payTask.h5Pay(new com.alipay.sdk.m.w.a(payTask.a, this.url, "payInterceptorWithUrl"), this.url, this.showLoading);
        com.alipay.sdk.m.y.g.d("mspl", "inc finished: " + result.getResultCode());
        // The callback runs on the thread that ran this task, not necessarily the main thread.
        this.callback.onPayResult(result);
    }
}
