/*
 * Builds and shows the terms consent dialog. The message is assembled from string resources with
 * two clickable link spans. Each span and each button gets this helper plus an index telling which
 * link or button fired.
 */
package termshelper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import flc.ast.R;

import legal.terms.TermsClickableSpan;
import legal.terms.TermsDialogClickListener;

import stark.common.core.base.BaseActivityWithTerms;

/**
 * The terms consent: a dialog whose text links to the privacy policy and the user terms, with
 * agree and disagree buttons.
 */
public final class TermsHelper {
    /**
     * Stored as Object although the constructor accepts only BaseActivityWithTerms; show casts it
     * back.
     */
    public final Object activity;

    public TermsHelper(BaseActivityWithTerms activity) {
        this.activity = activity;
    }

    public AlertDialog show() {
        BaseActivityWithTerms context = (BaseActivityWithTerms) activity;
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.terms_message_start));
        // The span index is 0 for the privacy link and 1 for the user terms link.
        append(text, context.getString(R.string.terms_privacy), new TermsClickableSpan(this, 0));
        text.append(context.getString(R.string.terms_and));
        append(text, context.getString(R.string.terms_user), new TermsClickableSpan(this, 1));
        text.append(context.getString(R.string.terms_message_end));
        // Not cancelable, so the back key or an outside tap cannot dismiss it; only agree
        // (listener index 1) or disagree (index 0) closes it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.terms_title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.terms_agree, new TermsDialogClickListener(this, 1))
                .setNegativeButton(R.string.terms_disagree, new TermsDialogClickListener(this, 0))
                .show();
        // The message view can be found only after show(); without LinkMovementMethod the spans
        // would display but not respond to taps.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return dialog;
    }

    /**
     * Example: with text "Read " (length 5) and link "Privacy", the span covers 5 to 12; exclusive
     * bounds keep text appended later outside the span.
     */
    private static void append(SpannableStringBuilder text, String link, Object span) {
        int start = text.length();
        text.append(link);
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
