package transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.common.MultiTypeHandler;

import java.util.List;

import service.MainService;

/**
 * Connects the device to a Wi-Fi network by SSID and password: turns Wi-Fi on if needed, scans
 * when it is on (MultiTypeHandler.onWifiEnabled), picks the scan result with the SSID, adds and
 * enables the network, and waits for the connection for at most timeoutMillis. The outcome goes
 * to callback. Set the fields, then call start.
 */
public final class FileReceiver {

    /** Receives the outcome of one connect attempt. */
    public interface ConnectionListener {
        /** errorCode is one of the ERROR_ values when success is false, else 0. */
        void onConnectResult(boolean success, int errorCode);
    }

    public static final int ERROR_COULD_NOT_ENABLE_WIFI = 1;
    public static final int ERROR_COULD_NOT_SCAN = 2;
    public static final int ERROR_DID_NOT_FIND_NETWORK = 3;
    public static final int ERROR_AUTHENTICATION = 4;
    public static final int ERROR_TIMEOUT = 5;
    public static final int ERROR_COULD_NOT_CONNECT = 6;

    private static final String TAG = "WifiConnect";

    /** The application context the receivers are registered on. */
    public final Context receiver;
    public final WifiManager wifiManager;
    public String ssid;
    public String password;
    public long timeoutMillis = 30000L;
    public ConnectionListener callback;
    /** The listener given to start; told when Wi-Fi is on. */
    public MainService service;

    /** Wi-Fi state changes, while waiting for Wi-Fi to come on. */
    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other states, such as enabling, are ignored. Only ENABLED moves the attempt on.
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED) {
                wifiStateCallback.onWifiEnabled();
            }
        }
    };

    /** Scan results, after a scan was started. */
    public final BroadcastReceiver receiverHandler = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on this receiver counts as the scan finishing, and the results are
            // read then.
            scanResultsHandler.onScanResults();
        }
    };

    /** Network and supplicant state, while connecting. */
    public final BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // An authentication error ends the attempt at once instead of waiting for the
                // timeout.
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    errorReporter.reportError(ERROR_AUTHENTICATION);
                }
            } else if (isConnected()) {
                errorReporter.reportSuccess();
            }
        }
    };

    public final ScanResults scanResultsHandler = new ScanResults();
    public final ErrorReporter errorReporter = new ErrorReporter();

    private final MultiTypeHandler wifiStateCallback = new MultiTypeHandler(this, 3);
    /**
     * The main looper runs the timeout on the thread that receivers registered without a handler
     * are called on, so the two do not race.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            log("TIMEOUT");
            // A connect broadcast may have been missed, so the state is checked once more before
            // reporting a timeout.
            if (isConnected()) {
                errorReporter.reportSuccess();
            } else {
                errorReporter.reportError(ERROR_TIMEOUT);
            }
        }
    };

    public FileReceiver(Context context) {
        receiver = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Starts the attempt: Wi-Fi on, then the scan and the connection. listener may be null.
     */
    public void start(MainService listener) {
        // If Wi-Fi is already on, the next step runs at once. Otherwise it waits for the state
        // broadcast.
        service = listener;
        if (wifiManager.isWifiEnabled()) {
            wifiStateCallback.onWifiEnabled();
        } else if (wifiManager.setWifiEnabled(true)) {
            ReceiverRegistrar.registerReceiver(receiver, wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        } else {
            // setWifiEnabled returned false, so no state broadcast will follow. The error is
            // reported at once.
            errorReporter.reportError(ERROR_COULD_NOT_ENABLE_WIFI);
            log("COULDN'T ENABLE WIFI");
        }
    }

    private boolean isConnected() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID gives the name in double quotes when it decodes as UTF-8, and unquoted
        // otherwise, so both forms are accepted. A null ssid never counts as connected.
        return ssid != null && info != null && info.getSupplicantState() == SupplicantState.COMPLETED
                && (ssid.equals(info.getSSID()) || ('"' + ssid + '"').equals(info.getSSID()));
    }

    /** Adds the network of the scan result with the password and asks the system to join it. */
    private boolean connect(ScanResult result) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes the SSID and the passphrase in double quotes. Unquoted values
        // are read as hex.
        config.SSID = '"' + result.SSID + '"';
        // An empty password means an open network: no key, with key management NONE. onScanResults
        // has already rejected a null password.
        if (password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = '"' + password + '"';
        }
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 on failure. The calls short-circuit, so a failed add never enables
        // or reconnects.
        return networkId != -1 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }

    /** Handles the scan results: the network with the SSID is joined. */
    public final class ScanResults {
        public void onScanResults() {
            log("GOT SCAN RESULTS");
            // Unregistered first, so a later scan broadcast does not run this again.
            ReceiverRegistrar.unregisterReceiver(receiver, receiverHandler);
            ScanResult match = null;
            List<ScanResult> results = wifiManager.getScanResults();
            if (ssid != null && results != null) {
                for (ScanResult result : results) {
                    // The first result with the exact SSID wins. Scan result SSIDs carry no
                    // quotes.
                    if (ssid.equals(result.SSID)) {
                        match = result;
                        break;
                    }
                }
            }
            // A null password is reported the same way as a network that was not found.
            if (match == null || password == null) {
                errorReporter.reportError(ERROR_DID_NOT_FIND_NETWORK);
                return;
            }
            if (connect(match)) {
                // Supplicant changes carry authentication errors, and network changes signal the
                // join. The timeout starts only now.
                IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
                ReceiverRegistrar.registerReceiver(receiver, connectReceiver, filter);
                handler.postDelayed(timeout, timeoutMillis);
            } else {
                errorReporter.reportError(ERROR_COULD_NOT_CONNECT);
            }
        }
    }

    /** Ends the attempt and tells callback the outcome. */
    public final class ErrorReporter {
        public void reportError(int errorCode) {
            // finish runs first, dropping connectReceiver and the timeout so neither reports
            // again. It also runs for errors raised before anything was registered, and
            // ReceiverRegistrar ignores that unregister.
            finish();
            log("DIDN'T CONNECT TO WIFI " + errorCode);
            if (callback != null) {
                callback.onConnectResult(false, errorCode);
            }
        }

        public void reportSuccess() {
            finish();
            log("CONNECTED SUCCESSFULLY");
            if (callback != null) {
                callback.onConnectResult(true, 0);
            }
        }

        private void finish() {
            ReceiverRegistrar.unregisterReceiver(receiver, connectReceiver);
            handler.removeCallbacks(timeout);
        }
    }
}
