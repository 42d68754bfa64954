/*
 * Tests joining a Wi-Fi network by SSID and password on Robolectric's shadow WifiManager: once
 * through DataHolder on a receive screen, and once through FileReceiver directly. The shadow
 * neither scans nor connects by itself. deviceScanFinds therefore plants a scan result and sends
 * the scan broadcast, and the first test sends the enabled-state broadcast by hand; after each
 * broadcast the main looper is idled so the registered receivers run. Because no connection ever
 * comes, the main looper's clock is advanced to reach the timeout: the screen then shows a "not
 * connected" toast, and the connector reports ERROR_TIMEOUT.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cache.DataHolder;

import flc.ast.R;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import transfer.FileReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Connecting by SSID and password on the host's (Robolectric's) Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectTest {

    /**
     * A concrete subclass lets Robolectric build the base receive screen.
     */
    public static class ReceiveActivity extends BaseReceiveScanQrActivity {
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private void deviceScanFinds(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // These capabilities mark the network as WPA2 pre-shared key, the kind that a password
        // connect configures.
        result.capabilities = "[WPA2-PSK-CCMP]";
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Idling delivers the broadcast to the receivers that the code under test registered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turnsWifiOnScansAndJoinsTheNetwork() {
        wifi.setWifiEnabled(false);
        BaseReceiveScanQrActivity activity = Robolectric.buildActivity(ReceiveActivity.class).get();
        // Wi-Fi starts off; the assert that follows shows that creating this DataHolder with the
        // SSID and password and calling unregisterAll turns it on.
        new DataHolder(activity, "home", "secret", null).unregisterAll();
        assertTrue(wifi.isWifiEnabled());

        // The enabled state is broadcast by hand so that the waiting code moves on to the scan.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        deviceScanFinds("home");

        List<WifiConfiguration> networks = wifi.getConfiguredNetworks();
        assertEquals(1, networks.size());
        // WifiConfiguration holds an ASCII SSID and key wrapped in double quotes.
        assertEquals("\"home\"", networks.get(0).SSID);
        assertEquals("\"secret\"", networks.get(0).preSharedKey);

        // No connection comes: the screen that started the connect tells the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15000));
        assertEquals(app.getString(R.string.stk_wifi_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attemptEndsWithTimeoutWhenNoConnectionComes() {
        wifi.setWifiEnabled(true);
        List<Integer> results = new ArrayList<>();
        FileReceiver connector = new FileReceiver(app);
        connector.ssid = "home";
        connector.password = "secret";
        // An explicit 15000 ms timeout lets the test step the clock to just before and just after
        // it.
        connector.timeoutMillis = 15000L;
        // A success is recorded as 0 and a failure as its error code, so one list shows both the
        // outcome and how many callbacks came.
        connector.callback = (success, errorCode) -> results.add(success ? 0 : errorCode);
        connector.start(null);
        deviceScanFinds("home");

        // After 14000 of the 15000 ms nothing has been reported; the next 1000 ms crosses the
        // timeout and produces exactly one ERROR_TIMEOUT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14000));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Collections.singletonList(FileReceiver.ERROR_TIMEOUT), results);
    }
}
