// Stand-in for the APK-extract library's AeCollectManager: the collected package names, kept in preferences.
package com.stark.apkextract.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected ("favourite") package names in the order they were collected. They live as a JSON
 * array in the app's preferences, read on each call, so they are kept across restarts.
 */
public final class AeCollectManager {
    private static final String PREFS = "ae_collect";
    private static final String KEY = "package_names";
    private static AeCollectManager sInstance;

    private AeCollectManager() {
    }

    public static synchronized AeCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new AeCollectManager();
        }
        return sInstance;
    }

    public synchronized boolean isPackageCollected(String packageName) {
        return load().contains(packageName);
    }

    public synchronized void addPackageName(String packageName) {
        List<String> names = load();
        if (!names.contains(packageName)) {
            names.add(packageName);
            save(names);
        }
    }

    public synchronized void delPackageName(String packageName) {
        List<String> names = load();
        if (names.remove(packageName)) {
            save(names);
        }
    }

    /** The collected names, oldest first; the list is the caller's own. */
    public synchronized List<String> getCollectPackageNames() {
        return load();
    }

    private static List<String> load() {
        List<String> names = new ArrayList<>();
        String json = prefs().getString(KEY, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    names.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return names;
    }

    private static void save(List<String> names) {
        prefs().edit().putString(KEY, new JSONArray(names).toString()).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
