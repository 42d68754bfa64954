// Stand-in for the Alipay cashier that the pay library reaches through the pay SDK's PayTask
// (paying is a billing service): an intercepted H5 pay URL is paid by the project's
// H5PayInterceptorTask, and the cashier answers unpaid with the SDK's user-cancel code.
package com.stark.usersyspay.lib;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import payh5.H5PayInterceptorTask;

public class AlipayTask extends PayTask {

    /** Alipay's result code for a payment the user did not complete. */
    public static final String UNPAID = "6001";

    public AlipayTask(Activity activity) {
        super(activity);
    }

    /** Answers false for a URL that is no Alipay H5 pay URL; else pays it on a new thread. */
    @Override
    public synchronized boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        if (TextUtils.isEmpty(fetchOrderInfoFromH5PayUrl(url))) {
            return false;
        }
        new Thread(new H5PayInterceptorTask(this, url, showLoading, callback)).start();
        return true;
    }

    @Override
    public synchronized H5PayResultModel h5Pay(com.alipay.sdk.m.w.a request, String url, boolean showLoading) {
        H5PayResultModel result = new H5PayResultModel();
        result.setResultCode(UNPAID);
        return result;
    }
}
