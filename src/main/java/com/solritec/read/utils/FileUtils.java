/*
 * File helpers: turning a path into a File, getting a file's length, and reading a whole file as
 * UTF-8 text.
 */
package com.solritec.read.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static File getFile(String filePath) {
        return new File(filePath);
    }

    public static File getFileByPath(String filePath) {
        return getFile(filePath);
    }

    /**
     * 0 for a missing file.
     */
    public static long getFileLength(File file) {
        return file.length();
    }

    /**
     * UTF-8 text of the file; "" when it cannot be read.
     */
    public static String readFileToString(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are copied in 8 KB chunks into memory and decoded once at the end. A
            // multi-byte character split across two chunks therefore still decodes correctly, but
            // the whole file is held in memory.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
