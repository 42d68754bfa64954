// Stand-in for the app's obfuscated (merged) utilcode helper b0_2 (not served): StringUtils.
package com.blankj.utilcode.util;

public final class b0_2 {

    private b0_2() {
    }

    /** StringUtils.isSpace: null or only whitespace. */
    public static boolean g(String s) {
        return StringUtils.isSpace(s);
    }
}
