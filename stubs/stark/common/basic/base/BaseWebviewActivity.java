// Stand-in for the stark framework's web page activity (the framework is not served): shows one
// page, such as the bundled privacy policy or user terms from the assets.
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class BaseWebviewActivity extends AppCompatActivity {
    /** The extra holding the page's URL. */
    public static final String EXTRA_URL = "url";

    /** Opens the bundled privacy policy (assets/privacy.html). */
    public static void openAssetPrivacy(Context context) {
        open(context, "file:///android_asset/privacy.html");
    }

    /** Opens the bundled user terms (assets/terms.html). */
    public static void openAssetTerms(Context context) {
        open(context, "file:///android_asset/terms.html");
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(context, BaseWebviewActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
