/*
 * Tests DataHolder as a reader and remover of keys in the "kv" SharedPreferences file, and
 * MultiTypeHandler as a list of string pairs read from and written back to JSON.
 */
package app.misc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.cache.DataHolder;
import app.common.MultiTypeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON pair map and the preferences wrapper. */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    @Test
    public void preferencesWrapperReadsAndRemovesKeys() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("kv", 0).edit()
                .putString("name", "Ann").putString("t", "1").putString("", "e").commit();
        DataHolder store = new DataHolder(context, "kv");
        assertEquals("Ann", store.getString("name"));
        // A key that is missing reads as the empty string, not as null.
        assertEquals("", store.getString("missing"));

        // The removals take effect on commitEdits; the asserts below show "name" gone while the
        // values under "t" and the empty key are still stored.
        store.removeKey("name");
        store.removeKey("t");
        store.removeKey("");
        store.commitEdits();

        SharedPreferences prefs = context.getSharedPreferences("kv", 0);
        assertEquals("", store.getString("name"));
        assertEquals("1", prefs.getString("t", null));
        assertEquals("e", prefs.getString("", null));
    }

    @Test
    public void jsonPairMapRoundTrips() {
        // The order b then a comes back unchanged, so pairs keep their input order and are not
        // sorted by key.
        String json = "[[\"b\",\"2\"],[\"a\",\"1\"]]";
        assertEquals(json, new MultiTypeHandler(json).toJsonString());
    }

    @Test
    public void malformedJsonKeepsThePairsReadBeforeTheError() {
        // Reading stops at the first element that is not a pair: "x" ends it, so the pair after it
        // is dropped. Input that is not an array gives the empty list "[]".
        assertEquals("[[\"a\",\"1\"]]", new MultiTypeHandler("[[\"a\",\"1\"],\"x\",[\"b\",\"2\"]]").toJsonString());
        assertEquals("[]", new MultiTypeHandler("{not json").toJsonString());
    }
}
