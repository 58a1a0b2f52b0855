package com.solritec.read.utils;

import android.content.Context;

import com.aldano.library.util.CommonUtil;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders (internal and, when mounted, external).
 */
public class CacheManager {

    public static final CacheManager instance = new CacheManager();

    /**
     * Whole kilobytes below 1 MB, e.g. "0kb" or "512kb"; from 1 MB on, megabytes such as "3.25MB".
     */
    public String getCacheSize(Context context) {
        long size = 0;
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            if (dir != null) {
                size += CommonUtil.getDirectorySize(dir);
            }
        }
        if (size < 1024 * 1024) {
            return size / 1024 + "kb";
        }
        return new DecimalFormat("0.00").format(size / 1024f / 1024f) + "MB";
    }

    /**
     * Deletes everything in the cache folders; the folders themselves are made again at once.
     */
    public void clearCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            if (dir != null) {
                CommonUtil.deleteDirectory(dir.getPath());
                dir.mkdirs();
            }
        }
    }
}
