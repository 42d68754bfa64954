package flc.ast.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.common.PrefsStore;
import flc.ast.bean.SendBean;

/**
 * A list of records kept as JSON under one key of the app's preferences, so it survives
 * restarts.
 */
public abstract class RecordStore {
    private static final Gson GSON = new Gson();

    private final String key;

    protected RecordStore(String key) {
        this.key = key;
    }

    /**
     * Appends one record to the stored list.
     */
    public void add(SendBean bean) {
        // The whole list is read, grown by one and written back. Nothing locks between the read
        // and the write.
        List<SendBean> list = getCollectList();
        list.add(bean);
        // apply() writes to disk later, but the in-memory preferences already hold the new JSON,
        // so the next read sees it.
        PrefsStore.instance.prefs.edit().putString(key, GSON.toJson(list)).apply();
    }

    /**
     * The stored records in the order they were added; a new, mutable list on every call.
     */
    public List<SendBean> getCollectList() {
        String json = PrefsStore.instance.prefs.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<SendBean> list = GSON.fromJson(json, new TypeToken<ArrayList<SendBean>>() {
        }.getType());
        // A stored value that parses to null counts as an empty list, the same as a missing key.
        return list == null ? new ArrayList<>() : list;
    }

    public void delAll() {
        // Removing the key makes the next read return an empty list.
        PrefsStore.instance.prefs.edit().remove(key).apply();
    }
}
