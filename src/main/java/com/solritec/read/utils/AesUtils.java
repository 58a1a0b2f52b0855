package com.solritec.read.utils;

import com.aldano.library.util.EncodingUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    private static final String TAG = "j";
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    public static final String CHARSET_NAME = "UTF-8";

    private static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Decode the given string to a byte array
     *
     * @param hex Encoded string
     * @return Byte array
     */
    public static byte[] hexToBytes(String hex) {
        return EncodingUtils.decode(hex, 2);
    }

    /**
     * Encode the given byte array to a string
     *
     * @param bytes Byte array
     * @return Encoded string
     */
    public static String bytesToHex(byte[] bytes) {
        return EncodingUtils.encodeToString(bytes, 2);
    }

    /**
     * Decrypt the encrypted string
     *
     * @param secret Secret key
     * @param iv Initialization vector
     * @param input Encrypted string
     * @return Decrypted string
     */
    public static String decrypt(String secret, String iv, String input) {
        try {
            byte[] encryptedData = hexToBytes(input);
            new IvParameterSpec(iv.getBytes(CHARSET_NAME));
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(CHARSET), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedBytes = cipher.doFinal(encryptedData);
            return new String(decryptedBytes, CHARSET);
        } catch (Exception e) {
            logError("decrypt", e);
            return null;
        }
    }

    /**
     * Encrypt the given string
     *
     * @param secret Secret key
     * @param iv Initialization vector
     * @param input String to encrypt
     * @return Encrypted string
     */
    public static String encrypt(String secret, String iv, String input) {
        try {
            new IvParameterSpec(iv.getBytes(CHARSET_NAME));
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(CHARSET), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] inputBytes = input.getBytes(CHARSET);
            byte[] encryptedBytes = cipher.doFinal(inputBytes);
            return bytesToHex(encryptedBytes);
        } catch (Exception e) {
            logError("encrypt", e);
            return null;
        }
    }

    /**
     * Print the exception's stack trace
     *
     * @param message   Operation name
     * @param exception Exception object
     */
    private static void logError(String message, Exception exception) {
        exception.printStackTrace();
    }
}
