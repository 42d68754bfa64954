// Stand-in for the stark framework's CommonUtils (not served): helpers that delegate to utilcodex.
package com.blankj.utilcode.util;

import android.content.Intent;

import java.util.Collection;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** CollectionUtils.isEmpty: null or no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    /** IntentUtils.getLaunchAppDetailsSettingsIntent. */
    public static Intent getAppDetailsIntent(String packageName, boolean isNewTask) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, isNewTask);
    }

    /** AppUtils.getAppName. */
    public static String getAppName(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    /** ConvertUtils.byte2FitMemorySize with precision decimals. */
    public static String formatFileSize(int precision, long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }
}
