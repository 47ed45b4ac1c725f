// Stand-in for blankj utilcode's StringUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
