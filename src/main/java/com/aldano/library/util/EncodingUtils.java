/*
 * Thin static pass-throughs to android.util.Base64, where the flags choose padding, line wrapping
 * and the URL-safe alphabet.
 */
package com.aldano.library.util;

import android.util.Base64;

/**
 * Base64 with android.util.Base64 flags (2 = NO_WRAP).
 */
public class EncodingUtils {
    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
