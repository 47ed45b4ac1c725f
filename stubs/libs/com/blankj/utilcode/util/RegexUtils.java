// Stand-in for blankj utilcode's RegexUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * Looser than the library, which lists allowed prefixes.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /** True for an 11-digit mainland China mobile number (1, then 3-9, then 9 digits). */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
