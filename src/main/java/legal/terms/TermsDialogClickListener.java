/*
 * One dialog button listener shared by several dialogs; kind chooses both the action and the type
 * owner is cast to. Kind 0 finishes every activity. Kind 1 tells the terms activity the user
 * agreed. Any other kind treats owner as SSL error dialog state: it cancels the SSL handler so the
 * load does not proceed, records an SSLDenied stat and finishes the payment activity.
 */
package legal.terms;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.app.H5PayActivity;
import com.blankj.utilcode.util.ActivityUtils;

import adinfo.AdInfo;

import stark.common.core.base.BaseActivityWithTerms;

import stats.StatRecorder;

import termshelper.TermsHelper;

import webssl.SslErrorDialogState;

public final class TermsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public TermsDialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((TermsHelper) this.owner).getClass();
                // The getClass call just before this throws NullPointerException for a null owner,
                // before any activity is finished.
                ActivityUtils.finishAllActivities();
                break;
            case 1:
                ((BaseActivityWithTerms) ((TermsHelper) this.owner).activity).onUserTermsAgree();
                break;
            default:
                ((SslErrorHandler) ((SslErrorDialogState) this.owner).sslErrorHandler).cancel();
                StatRecorder.record(((AdInfo) ((SslErrorDialogState) this.owner).adInfo).key, "net", "SSLDenied", "2");
                com.alipay.sdk.m.l.b.b = com.alipay.sdk.m.l.b.a();
                ((H5PayActivity) ((SslErrorDialogState) this.owner).activity).finish();
                break;
        }
    }
}
