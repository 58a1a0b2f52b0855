/*
 * Hex-encodes MD5 digests of files or byte arrays. Both hashing methods print the stack trace and
 * return null on failure, and both share bytesToHex for the 32-character lowercase result.
 */
package com.aldano.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class HashUtils {
    public static String bytesToHex(byte[] bytes) {
       StringBuilder sb = new StringBuilder();
       for(int i = 0; i < bytes.length; i++){
           // Masking makes each byte unsigned; single-digit values such as 0x0a get a leading
           // zero, so every byte yields two characters.
           String hex = Integer.toHexString(bytes[i] & 0xFF);
           if(hex.length() == 1){
               sb.append('0');
           }
           sb.append(hex);

       }
        return sb.toString();
    }

    /**
     * 获取文件的md5值
     * @param file
     * @return
     */
    public static String fileMd5(File file) {
        String value = null;
        // A missing file returns null before any stream is opened.
        if (!file.exists()){
            return null;
        }
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1024-byte chunks and feeds only the bytes actually read to the digest, so a
            // file is never loaded whole.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            value = bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream again in case an exception skipped the close inside try; closing
            // an already closed FileInputStream has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return value;
    }

    public static String md5Bytes(byte[] binaryData) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // A null array makes update throw, which is caught and returned as null.
            messageDigest.update(binaryData);
            return HashUtils.bytesToHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
