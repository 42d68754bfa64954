// Stand-in for the stark framework's activity base that asks for the terms consent on the first
// start (the framework is not served): the project's TermsHelper shows the dialog until agreed.
package stark.common.core.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import termshelper.TermsHelper;

public abstract class BaseActivityWithTerms extends AppCompatActivity {
    private static final String PREFS = "stk_terms";
    private static final String KEY_AGREED = "agreed";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!prefs().getBoolean(KEY_AGREED, false)) {
            new TermsHelper(this).show();
        }
    }

    /** Agree on the consent dialog: remembered, so it is not asked again. */
    public void onUserTermsAgree() {
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }
}
