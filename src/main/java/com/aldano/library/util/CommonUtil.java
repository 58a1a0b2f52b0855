/*
 * Stateless static helpers used across the library: hex-encoded HMAC-SHA1 and AES-CBC output, MD5
 * of UTF-8 strings, recursive directory deletion and size totals, free external storage in
 * gigabytes, file extensions and IP formatting. deleteDirectory calls deleteFile for files and
 * itself for subdirectories. md5 is the digest CdnUrlBuilder builds its signatures and keys from.
 */
package com.aldano.library.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtil {
    private static final String AES_ALGORITHM = "AES";
    private static final String AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";


    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * 使用 HMAC-SHA1 算法计算消息认证码
     *
     * @param message   待签名的消息
     * @param secretKey 密钥
     * @return 十六进制格式的 HMAC 签名
     */
    public static String hmacSha1Hex(String message, String secretKey) {
        // Any failure, including an empty secret rejected by SecretKeySpec or an unknown
        // algorithm, is printed to standard error and becomes a null return.
        try {
            // 创建密钥规范
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), HMAC_SHA1_ALGORITHM);

            // 初始化 HMAC-SHA1 实例
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(keySpec);

            // 计算 HMAC
            byte[] rawHmac = mac.doFinal(message.getBytes());

            // 将字节数组转换为十六进制字符串
            StringBuilder hexString = new StringBuilder();
            for (byte b : rawHmac) {
                // Each byte becomes exactly two lowercase hex digits, so the 20-byte SHA-1 MAC
                // yields 40 characters.
                hexString.append(String.format("%02x", b));
            }
            String s = hexString.toString();
            while (s.length() < 32) {
                s = "0" + s;
            }
            return s;

        } catch (NoSuchAlgorithmException e) {
            System.err.println(e.getMessage());
            return null;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return null;
        }
    }

    /**
     * 使用 AES-CBC 算法加密字符串
     *
     * @param plainText 待加密的明文
     * @param key       加密密钥（必须为16字节）
     * @return 十六进制格式的加密数据，密钥无效时返回 null
     */
    public static String encryptAes(String plainText, String key) throws Exception {
        // Null keys, and keys whose default-charset encoding is not exactly 16 bytes, return null
        // instead of throwing; this limits the cipher to AES-128.
        if (key == null || key.getBytes().length != 16) {
            return null;
        }

        // The IV is the same 16 bytes as the key, so under one key the output depends only on the
        // plaintext.
        byte[] iv = key.getBytes();                                // 初始化向量
        byte[] keyBytes = key.getBytes();                          // 密钥字节

        // 创建 AES 密钥
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        // PKCS5 padding rounds output up to whole 16-byte blocks: a 5-byte plaintext gives 16
        // bytes (32 hex characters) and a 16-byte one gives 32 bytes (64). Cipher exceptions
        // propagate through the throws clause.
        Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);

        // 初始化加密器
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));

        // 执行加密
        byte[] encrypted = cipher.doFinal(plainText.getBytes());

        // 转换为十六进制字符串
        StringBuilder hexString = new StringBuilder();
        for (byte b : encrypted) {
            hexString.append(String.format("%02x", b));
        }
        String s = hexString.toString();
        while (s.length() < 32) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * 复制内容到剪贴板
     *
     * @param content 要复制的内容
     * @return 始终返回 false
     */
    public static boolean copyToClipboard(String content) {

        return false;
    }

    /**
     * 递归删除目录及其内容
     *
     * @param dirPath 要删除的目录路径
     * @return true 如果删除成功，否则 false
     */

    public static boolean deleteDirectory(String dirPath) {

        // 确保路径以分隔符结尾

        if (!dirPath.endsWith(File.separator)) {

            dirPath = dirPath + File.separator;

        }

        File dirFile = new File(dirPath);

        // A missing path and a plain file both return false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {

            return false;

        }

        boolean flag = true;

        // listFiles returns null for a directory that cannot be read, and the loop below then
        // throws NullPointerException.
        File[] files = dirFile.listFiles();

        // 遍历删除文件和子目录

        for (int i = 0; i < files.length; i++) {

            // Files go through deleteFile and everything else through a recursive deleteDirectory.
            // The first failure stops the loop, so entries already removed stay removed and the
            // rest remain.
            if (files[i].isFile()) {

                flag = deleteFile(files[i].getAbsolutePath());

                if (!flag) {

                    break;

                }

            } else {

                flag = deleteDirectory(files[i].getAbsolutePath());

                if (!flag) {

                    break;

                }

            }

        }

        // The directory itself is removed only after all its entries, because File.delete refuses
        // a non-empty directory.
        if (!flag) {

            return false;

        }

        // 删除空目录

        return dirFile.delete();

    }

    /**
     * 删除指定路径的文件
     *
     * @param filePath 文件路径
     * @return true 如果删除成功，否则 false
     */

    public static boolean deleteFile(String filePath) {

        File file = new File(filePath);

        // Missing paths and directories return false rather than throwing.
        if (file.isFile() && file.exists()) {

            return file.delete();

        }

        return false;

    }

    /**
     * 获取设备 ID
     *
     * @return 始终返回 null
     */

    public static String getDeviceId() {

        return null;

    }

    /**
     * 获取可用存储空间大小
     * 单位为 GB，保留两位小数
     *
     * @return 可用存储大小（GB），外部存储不可用时返回 "-1"
     */

    public static String getAvailableStorage() {

        // The mount state is checked only after StatFs is built from the path; an unmounted state
        // yields "-1".
        String filePath = Environment.getExternalStorageDirectory().getPath();

        StatFs stat = new StatFs(filePath);

        if (!android.os.Environment.getExternalStorageState().equals(

                android.os.Environment.MEDIA_MOUNTED)) {

            return "-1";

        }

        // The product is computed in float so it cannot overflow an int. For example, 4096-byte
        // blocks × 2,621,440 available = 10,737,418,240 bytes, which formats as "10.00".
        long size = stat.getBlockSize();

        long availableCount = stat.getAvailableBlocks();

        return new DecimalFormat("0.00").format((float) size

                * (float) availableCount / 1024 / 1024 / 1024);

    }

    /**
     * 获取文件扩展名
     *
     * @param fileName 文件名或路径
     * @return 文件扩展名（不包含点号）
     */

    public static String getFileExtension(String fileName) {

        // With no dot, lastIndexOf returns -1 and the whole name comes back. "archive.tar.gz"
        // gives "gz", and a path like "a.b/file" gives "b/file".
        return fileName.substring(fileName.lastIndexOf(".") + 1);

    }

    /**
     * 计算目录的总大小
     * 递归遍历目录及其所有子目录
     *
     * @param directory 目录文件对象
     * @return 目录总大小（字节），异常时返回已累计的大小
     */

    public static long getDirectorySize(File directory) {

        long size = 0;

        try {

            // An unreadable directory makes listFiles return null; the resulting exception is
            // caught and the total accumulated so far is returned.
            File[] files = directory.listFiles();

            for (int i = 0; i < files.length; i++) {

                // 如果是子目录则递归计算

                if (files[i].isDirectory()) {

                    // Each recursive call catches its own failures, so an unreadable subtree adds
                    // 0 without stopping its siblings.
                    size = size + getDirectorySize(files[i]);

                } else {

                    size = size + files[i].length();

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return size;

    }

    /**
     * 将 32 位整数转换为 IP 地址字符串
     *
     * @param ip 32 位整数形式的 IP
     * @return IP 地址字符串（如：192.168.1.1）
     */

    private static String intToIp(int ip) {

        return (ip & 0xFF) + "." +

                ((ip >> 8) & 0xFF) + "." +

                ((ip >> 16) & 0xFF) + "." +

                (ip >> 24 & 0xFF);
    }

    /**
     * 判断文件是否为图片
     *
     * @param filename 文件名或路径
     * @return 始终返回 false
     */

    public static boolean isImage(String filename) {

        return false;

    }

    /**
     * 计算字符串的 MD5 哈希值
     *
     * @param string 待计算的字符串
     * @return MD5 哈希值（十六进制字符串），计算失败时抛出 RuntimeException
     */
    public static String md5(String string) {
        try {
            // The input is encoded as UTF-8 rather than the default charset, so the same string
            // gives the same digest on every platform.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // toHexString drops the leading zero below 0x10, so one is added to keep the
                // result at 32 characters.
                if ((b & 0xFF) < 0x10) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (Throwable th) {
            // Any failure, including the NullPointerException from a null string, is rethrown
            // unchecked.
            throw new RuntimeException("NoSuchAlgorithmException", th);
        }

    }

}
