// Stand-in for the APK-extract library's AeUtil: the device's installed apps through its PackageManager.
package com.stark.apkextract.lib.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AeUtil {

    private AeUtil() {
    }

    /**
     * Package names of the installed apps that are not system apps, in the package manager's order.
     */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo appInfo = info.applicationInfo;
            if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /** A content URI for the file, readable by the app it is handed to. */
    public static Uri file2Uri(File file) {
        return UriUtils.file2Uri(file);
    }

    /** The installed APK file of the package, or null when the package is not installed. */
    static File getInstalledApkFile(String packageName) {
        try {
            ApplicationInfo appInfo = Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return appInfo.sourceDir == null ? null : new File(appInfo.sourceDir);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Offers the installed APK of the package to the apps that take a shared file (the system's
     * chooser). Nothing happens when the package or its file is gone.
     */
    public static void shareInstalledApk(String packageName) {
        shareApkFile(getInstalledApkFile(packageName));
    }

    /** Offers the APK file to the apps that take a shared file; nothing happens when it is gone. */
    public static void shareApkFile(File apk) {
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/vnd.android.package-archive");
        send.putExtra(Intent.EXTRA_STREAM, file2Uri(apk));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context app = Utils.getApp();
        app.startActivity(chooser);
    }
}
