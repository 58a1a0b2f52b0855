/*
 * Hashes a string with MD5 into 32 lowercase hex characters and can shorten that to the middle 16;
 * both methods return null if the MD5 algorithm is unavailable.
 */
package com.solritec.read.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuffer hex = new StringBuffer();
            for (byte b : hash) {

                // Masking turns a negative byte into 0-255, e.g. -1 becomes 255 and prints as ff.
                int v = b & 0xFF;

                // Pads one-digit values so every byte gives two characters, e.g. 10 becomes 0a.
                if (v < 16) {
                    hex.append(0);
                }
                hex.append(Integer.toHexString(v));

            }
            string = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            string = null;

        }

        return string;
    }

    public static String shortMd5(String str) {
        String md5 = md5(str);
        // Keeps hex characters 8 to 23, the middle half of the 32-character digest.
        return md5 != null ?  md5.substring(8, 24) : md5;
    }
}
