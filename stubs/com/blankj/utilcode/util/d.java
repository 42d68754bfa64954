// Stand-in for the app's obfuscated copy of utilcode's AppUtils.AppInfo (not served): the fields
// the app reads, name (b) and APK path (d).
package com.blankj.utilcode.util;

public class d {
    /** The app's label. */
    public String b;
    /** The path of the app's installed APK. */
    public String d;

    public d(String name, String packagePath) {
        this.b = name;
        this.d = packagePath;
    }
}
