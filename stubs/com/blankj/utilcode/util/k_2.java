// Stand-in for the app's obfuscated (merged) utilcode helper k_2 (not served): FileUtils members.
package com.blankj.utilcode.util;

import java.io.File;

public final class k_2 {

    private k_2() {
    }

    /** FileUtils.getFileByPath (null for a blank path). */
    public static File g(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** FileUtils.getFileName. */
    public static String i(String path) {
        return FileUtils.getFileName(path);
    }

    /** FileUtils.getLength: bytes of the file (or directory), -1 when missing. */
    public static long j(String path) {
        return FileUtils.getLength(path);
    }

    /** FileUtils.getSize: the file's size as text. */
    public static String k(String path) {
        return FileUtils.getSize(path);
    }
}
