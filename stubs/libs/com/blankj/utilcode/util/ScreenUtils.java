// Stand-in for blankj utilcode's ScreenUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
