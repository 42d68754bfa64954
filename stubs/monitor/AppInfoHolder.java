// Stand-in for the crash SDK's holder of the app's common parameters (outside code that can't be had).
package monitor;

import java.util.Map;

/**
 * The host app sets provider when it starts the SDK; the SDK reads the app info and the device id
 * from here.
 */
public final class AppInfoHolder {

    /** Supplies the app info map (app_version, version_name, version_code, ...). */
    public interface Provider {
        Map getAppInfo();
    }

    /** The SDK's settings; only the device id is read. */
    public static final class Config {
        public String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }

    public static Provider provider;

    private static final Config config = new Config();

    private AppInfoHolder() {
    }

    public static Config getConfig() {
        return config;
    }
}
