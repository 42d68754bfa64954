// Stand-in for the APK-extract library's AeExportListener: told when an export is added or deleted.
package com.stark.apkextract.lib.model;

public interface AeExportListener {

    void onAddExportInfo(AeExportInfo info);

    void onDelExportInfo(AeExportInfo info);
}
