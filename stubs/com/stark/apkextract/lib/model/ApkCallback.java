// Stand-in for the APK-extract library's ApkCallback type; the app only names it in an implements list.
package com.stark.apkextract.lib.model;

/**
 * No member of it is called by the app.
 */
public interface ApkCallback {
}
