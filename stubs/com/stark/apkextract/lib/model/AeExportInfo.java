// Stand-in for the APK-extract library's AeExportInfo: one exported APK file and its package.
package com.stark.apkextract.lib.model;

import java.util.Objects;

/**
 * One export: the package it was taken from and the file it was written to. Two infos of the
 * same file are equal, so a list can drop an export that the exporter reports as deleted.
 */
public class AeExportInfo {
    public String packageName;
    public String exportFilePath;

    public AeExportInfo(String packageName, String exportFilePath) {
        this.packageName = packageName;
        this.exportFilePath = exportFilePath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AeExportInfo && Objects.equals(exportFilePath, ((AeExportInfo) o).exportFilePath);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(exportFilePath);
    }
}
