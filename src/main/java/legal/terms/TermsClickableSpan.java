/*
 * Clickable span on the terms text whose kind picks the page to open. Kind 0 opens the privacy
 * page from assets and any other kind opens the terms page, both on the host's activity, which
 * must be a BaseActivityWithTerms or the cast throws.
 */
package legal.terms;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseActivityWithTerms;

import termshelper.TermsHelper;

public final class TermsClickableSpan extends ClickableSpan {
    public final TermsHelper host;
    public final int kind;

    public TermsClickableSpan(TermsHelper host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseWebviewActivity.openAssetPrivacy((BaseActivityWithTerms) this.host.activity);
                break;
            default:
                BaseWebviewActivity.openAssetTerms((BaseActivityWithTerms) this.host.activity);
                break;
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setUnderlineText(false);
                break;
            default:
                textPaint.setUnderlineText(false);
                break;
        }
    }
}
