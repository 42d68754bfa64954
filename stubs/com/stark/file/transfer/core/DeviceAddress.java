// Stand-in for the device's own network address as the transfer screens read it (the q_2
// stand-in over NetworkUtils asks here first): in runs and tests both ends are on this machine,
// so the system property "transfer.device.ip" points the address at it (127.0.0.1).
package com.stark.file.transfer.core;

public final class DeviceAddress {

    /** The setting's name; runs and tests set it to 127.0.0.1. */
    public static final String SETTING = "transfer.device.ip";

    private DeviceAddress() {
    }

    /** The address the setting names, or null when it is not set. */
    public static String fromSetting() {
        return System.getProperty(SETTING);
    }
}
