package flc.ast.send;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import static org.robolectric.Shadows.shadowOf;

/** The phone's data for the send tests: a provider serving the rows a test adds, and files. */
public class DeviceData extends ContentProvider {
    /**
     * Static so that the static helpers and every provider instance registered by install read the
     * same rows. Rows are keyed by the exact Uri that a query uses.
     */
    private static final Map<Uri, List<Map<String, Object>>> ROWS = new HashMap<>();

    /** Serves the authorities, with no rows yet. */
    public static void install(String... authorities) {
        // Cleared before registering, so rows added by an earlier test never show up in the next
        // one.
        ROWS.clear();
        for (String authority : authorities) {
            Robolectric.setupContentProvider(DeviceData.class, authority);
        }
    }

    /** Adds one row under the uri, given as column, value pairs. */
    public static void addRow(Uri uri, Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        // Pairs must have even length: an odd count throws at pairs[i + 1], and a column that is
        // not a String fails the cast. A repeated column keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        // Rows keep the order in which they were added, and query returns them in that order.
        ROWS.computeIfAbsent(uri, k -> new ArrayList<>()).add(row);
    }

    /** An audio file in the media store. */
    public static void addAudio(String path) {
        addRow(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA, path);
    }

    /** A phone number (none: null) of a contact in the contacts provider. */
    public static void addContact(String name, String phone) {
        addRow(Phone.CONTENT_URI, Phone.DISPLAY_NAME, name, Phone.NUMBER, phone);
    }

    /** A file of the given size, last modified at the given time. */
    public static String makeFile(File dir, String name, int size, long modified) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes; a negative size throws.
            out.write(new byte[size]);
        }
        // Set after the write, because writing the file would otherwise move its modified time.
        file.setLastModified(modified);
        return file.getPath();
    }

    /** The class of the next screen the activity started, or null. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric removes the intent it returns, so a second call gives the screen started
        // after it, or null.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds (background loads post back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of about 10 ms each, so roughly 5 s. On timeout it returns quietly,
        // and the caller's assertion reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user would: never within the double-tap guard of the previous tap. */
    public static void click(View view) {
        // Moves the clock 2 s forward so that a tap shortly after another is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Callers must pass a projection; a null projection (all columns) is not handled.
        MatrixCursor cursor = new MatrixCursor(projection);
        // An unknown uri gives an empty cursor. Selection, arguments and sort order are ignored.
        for (Map<String, Object> row : ROWS.getOrDefault(uri, new ArrayList<>())) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column that the row lacks comes back null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not stored: insert gives null, and delete and update report 0 rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
