package logging;

import android.util.Log;

/**
 * Logs an error that the caller has already handled, with its stack trace.
 */
public final class ExceptionLogger {

    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void logError(Throwable th) {
        // Only the trace text is logged; the throwable is not rethrown.
        Log.e(TAG, Log.getStackTraceString(th));
    }
}
