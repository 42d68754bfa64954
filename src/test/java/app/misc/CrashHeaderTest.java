/*
 * Robolectric tests of DataHolder.fillEventHeader for each crash kind. A Java crash gets battery,
 * app log tag, versions and header and is queued on EventSender. An ANR gets the process name and
 * is queued, a custom Java crash gets only the header and is not queued, and a native crash gets
 * nothing.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.cache.DataHolder;

import java.util.HashMap;
import java.util.Map;

import monitor.AppInfoHolder;
import monitor.CrashType;
import report.EventParams;
import sender.EventSender;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The header and fields each crash kind gets. */
@RunWith(RobolectricTestRunner.class)
public class CrashHeaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // DataHolder.instance and EventSender.queued are static, so they are cleared before each
        // test.
        DataHolder.instance = null;
        EventSender.queued.clear();
        Map<String, Object> info = new HashMap<>();
        info.put("app_version", "2.0");
        info.put("version_name", "2.0.1");
        info.put("version_code", "42");
        info.put("update_version_code", "4.2");
        // Version info comes from this provider: "42" comes out as the number 42 in
        // crash_version_code, while "4.2" stays a string.
        AppInfoHolder.provider = () -> info;
        AppInfoHolder.getConfig().deviceId = "dev-1";
        // Initialised last, after the provider and the device id are in place.
        DataHolder.init(app);
    }

    @Test
    public void javaCrashGetsAppLogFieldsAndIsSent() throws Exception {
        // Level 30 of scale 60 is reported as battery 50.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        // The idle delivers the broadcast before the header is filled.
        shadowOf(Looper.getMainLooper()).idle();

        EventParams params = DataHolder.instance.fillEventHeader(CrashType.JAVA, new EventParams());
        JSONObject json = params.json;
        assertEquals(50, json.getInt("battery"));
        assertEquals("ss_app_log", json.getString("magic_tag"));
        assertEquals(1, json.getInt("app_count"));
        assertEquals("2.0", json.getString("crash_version"));
        assertEquals("2.0.1", json.getString("app_version"));
        assertEquals(42, json.get("crash_version_code"));
        assertEquals("4.2", json.get("crash_update_version_code"));
        JSONObject header = json.getJSONObject("header");
        assertEquals("dev-1", header.getString("device_id"));
        assertEquals(app.getPackageName(), header.getString("package"));
        assertFalse(json.has("process_name"));
        assertEquals(1, EventSender.queued.size());
        // The queued entry holds the very params object that was filled.
        assertSame(params, EventSender.queued.get(0).params);
    }

    @Test
    public void anrGetsProcessNameAndCustomJavaIsNotSent() throws Exception {
        JSONObject anr = DataHolder.instance.fillEventHeader(CrashType.ANR, new EventParams()).json;
        assertTrue(anr.has("process_name"));
        assertFalse(anr.has("magic_tag"));
        assertEquals("dev-1", anr.getJSONObject("header").getString("device_id"));

        JSONObject custom = DataHolder.instance.fillEventHeader(CrashType.CUSTOM_JAVA, new EventParams()).json;
        assertTrue(custom.has("header"));
        assertFalse(custom.has("process_name") || custom.has("magic_tag"));
        // The queue still holds one entry, the ANR, so the custom Java crash was not sent.
        assertEquals(1, EventSender.queued.size());
        assertEquals(CrashType.ANR, EventSender.queued.get(0).crashType);

        JSONObject other = DataHolder.instance.fillEventHeader(CrashType.NATIVE, new EventParams()).json;
        // A native crash's params stay empty.
        assertEquals(0, other.length());
    }
}
