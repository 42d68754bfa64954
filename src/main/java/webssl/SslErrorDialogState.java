package webssl;

import android.app.Activity;
import android.app.AlertDialog;

import flc.ast.R;

import legal.terms.TermsDialogClickListener;

/**
 * The pay page's certificate-error warning. run() shows it on the page; its one button cancels
 * the load and closes the page (TermsDialogClickListener kind 2).
 */
public final class SslErrorDialogState implements Runnable {

    /** The pay page, an H5PayActivity. */
    public final Object activity;

    /** The SslErrorHandler of the failed load. */
    public final Object sslErrorHandler;

    /** The AdInfo whose key the cancel is recorded under. */
    public final Object adInfo;

    public SslErrorDialogState(Object activity, Object sslErrorHandler, Object adInfo) {
        this.activity = activity;
        this.sslErrorHandler = sslErrorHandler;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // run() builds views, so it is posted to the page's UI thread. Not cancelable, so only the
        // button closes it.
        new AlertDialog.Builder((Activity) activity)
                .setTitle(R.string.pay_ssl_error_title)
                .setMessage(R.string.pay_ssl_error_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new TermsDialogClickListener(this, 2))
                .show();
    }
}
