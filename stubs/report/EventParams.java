// Stand-in for the crash SDK's report body (outside code that can't be had).
package report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields of one crash report, as JSON.
 */
public final class EventParams {

    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A key JSON cannot hold is left out.
        }
    }
}
