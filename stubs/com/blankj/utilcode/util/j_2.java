// Stand-in for the app's obfuscated (merged) utilcode helper j_2 (the merged class is not
// served): each member delegates to the utilcodex method it was merged from.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.util.Collection;

public final class j_2 {

    private j_2() {
    }

    /** CollectionUtils.isEmpty: null or no elements. */
    public static boolean H(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    /** ConvertUtils.byte2FitMemorySize: bytes as text ("12.3MB") with precision decimals. */
    public static String b(int precision, long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }

    /** ClipboardUtils.copyText. */
    public static void e(CharSequence text) {
        ClipboardUtils.copyText(text);
    }

    /** SizeUtils.dp2px. */
    public static int f(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** Leaves the app: AppUtils.exitApp's closing of every activity, without ending the host's process. */
    public static void h() {
        ActivityUtils.finishAllActivities();
    }

    /** UriUtils.file2Uri. */
    public static Uri i(File file) {
        return UriUtils.file2Uri(file);
    }

    /** Utils.getApp. */
    public static Context j() {
        return Utils.getApp();
    }

    /** AppUtils.getAppIcon of an installed package. */
    public static Drawable k(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    /** AppUtils.getAppInfo of an installed package (null when it is not installed). */
    public static d m(String packageName) {
        AppUtils.AppInfo info = AppUtils.getAppInfo(packageName);
        return info == null ? null : new d(info.getName(), info.getPackagePath());
    }

    /** AppUtils.getAppName. */
    public static String o(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    /** AppUtils.getAppPath: the package's APK path ("" when it is not installed). */
    public static String p(String packageName) {
        return AppUtils.getAppPath(packageName);
    }

    /** AppUtils.getAppVersionName. */
    public static String r(String packageName) {
        return AppUtils.getAppVersionName(packageName);
    }

    /** IntentUtils.getInstallAppIntent (null when the file does not exist). */
    public static Intent v(String filePath) {
        return IntentUtils.getInstallAppIntent(filePath);
    }

    /** IntentUtils.getLaunchAppDetailsSettingsIntent. */
    public static Intent w(String packageName, boolean isNewTask) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, isNewTask);
    }

    /** AppUtils.uninstallApp. */
    public static void L(String packageName) {
        AppUtils.uninstallApp(packageName);
    }

    /** UriUtils.uri2File. */
    public static File M(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
