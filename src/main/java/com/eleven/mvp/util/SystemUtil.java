/*
 * Returns the device model string that Android reports in Build.MODEL.
 */
package com.eleven.mvp.util;

import android.os.Build;

public class SystemUtil {
    /**
     * The device model, e.g. "Pixel 3".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
