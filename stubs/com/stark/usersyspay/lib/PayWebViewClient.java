// Stand-in for the pay SDK's H5 pay page web client (the page loads the pay site, a service): on a
// certificate error it shows the project's SslErrorDialogState on the page, with the page's URL
// as the stat key.
package com.stark.usersyspay.lib;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adinfo.AdInfo;

import webssl.SslErrorDialogState;

public class PayWebViewClient extends WebViewClient {

    private final Activity page;
    private final String url;

    public PayWebViewClient(Activity page, String url) {
        this.page = page;
        this.url = url;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        page.runOnUiThread(new SslErrorDialogState(page, handler, new AdInfo(url)));
    }
}
