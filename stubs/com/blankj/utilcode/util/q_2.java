// Stand-in for the app's obfuscated (merged) utilcode helper q_2 (not served): the device's IPv4
// address, from the transfer address setting when set (runs and tests point it at 127.0.0.1),
// else from NetworkUtils.
package com.blankj.utilcode.util;

import com.stark.file.transfer.core.DeviceAddress;

public final class q_2 {

    private q_2() {
    }

    /** The device's IPv4 address ("" when there is none). */
    public static String a() {
        String fromSetting = DeviceAddress.fromSetting();
        if (fromSetting != null) {
            return fromSetting;
        }
        return NetworkUtils.getIPAddress(true);
    }
}
