/*
 * Walks the cache directories recursively with File, summing file lengths for the size and
 * deleting children bottom-up for the clear. Both public methods include the external cache only
 * when external storage reports MEDIA_MOUNTED, and getTotalCacheSize turns the byte total into
 * two-decimal text through getFormatSize.
 */
package com.ixrolia.ecmall.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and empties the app's caches: the internal cache directory and, when mounted, the
 * external one.
 */
public class DataCleanManager {

    /**
     * The size of both caches as text such as "0.00K", "12.34M" or "1.20G".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null here, which getFolderSize counts as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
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
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or missing permission, so such a directory adds
        // 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; a
            // failed delete is not reported.
            deleteContents(child);
            child.delete();
        }
    }

    private static String getFormatSize(long bytes) {
        double kilo = bytes / 1024.0;
        // Each unit is used while the value is below 1024 of it; e.g. 1536 bytes gives 1.5 kilo
        // and "1.50K", while 5,242,880 bytes gives 5120 kilo, so 5 mega and "5.00M". Beyond G
        // there is no larger unit.
        if (kilo < 1024) {
            return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double mega = kilo / 1024;
        if (mega < 1024) {
            return new BigDecimal(mega).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double giga = mega / 1024;
        return new BigDecimal(giga).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
