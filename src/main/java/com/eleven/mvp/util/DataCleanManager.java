/*
 * Measures and empties the two cache directories the app owns. Sizes are summed recursively in
 * bytes and formatted in the largest unit that keeps the number below 1024. Clearing deletes
 * everything inside the directories but keeps the directories themselves. External storage is only
 * touched while it is mounted.
 */
package com.eleven.mvp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class DataCleanManager {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * The total size, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        double size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        int unit = 0;
        // Example: 1310720 bytes becomes 1280 after one division and 1.25 after two, giving
        // "1.25MB". The unit index stops at TB.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // BigDecimal rounds the double half up to two places, and toPlainString avoids exponent
        // notation.
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Children are emptied before they are deleted, because File.delete removes a directory
        // only when it is empty. Failed deletions are ignored.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
