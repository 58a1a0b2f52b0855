package com.solritec.read.utils;

import com.solritec.read.GameVideoApplication;

import java.io.File;

public class Constant {
    /**
     * 章节缓存目录, under the app's cache dir. Read once, on first use, so the application must have
     * started by then.
     */
    public static final String BOOK_CACHE_PATH = GameVideoApplication.getContext().getCacheDir().getAbsolutePath()
            + File.separator + "book_cache" + File.separator;
    /**
     * BookManager's name for the same directory.
     */
    public static final String BOOK_PATH = BOOK_CACHE_PATH;
}
