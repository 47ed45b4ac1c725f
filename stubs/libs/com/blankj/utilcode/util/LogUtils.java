// Stand-in for blankj utilcode's LogUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    /** Logs the contents at error level, tagged with the calling class's simple name. */
    public static void e(Object... contents) {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        String tag = caller.substring(caller.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        Log.e(tag, sb.toString());
    }
}
