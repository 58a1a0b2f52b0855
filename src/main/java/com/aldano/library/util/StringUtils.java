/*
 * A null-tolerant emptiness test; isNullOrEmpty is the same check under another name.
 */
package com.aldano.library.util;

public class StringUtils {

    /**
     * 字符串是否为 null 或长度为 0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }
}
