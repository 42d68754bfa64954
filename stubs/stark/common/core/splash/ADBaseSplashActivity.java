// Stand-in for the stark framework's splash activity (the framework and its ad SDKs are not
// served): without a splash ad it goes on to the main activity the subclass names.
package stark.common.core.splash;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ADBaseSplashActivity extends AppCompatActivity {

    /** The activity the splash leads to. */
    protected abstract Class<?> getMainActivityClass();

    /** Leaves the splash for the main activity. */
    public void goToMainActivity() {
        startActivity(new Intent(this, getMainActivityClass()));
        finish();
    }
}
