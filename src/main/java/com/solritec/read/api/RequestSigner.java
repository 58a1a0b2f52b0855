/*
 * Produces MD5 hex digests and uses them to sign requests and turn parameter maps into HTTP form
 * parameters. buildParams can add a signature under the ncode key, which sign computes from a
 * caller key, the device id and a number. It then copies every entry into HttpParams as a string.
 * buildSignString builds a separate sorted string from a parameter map and ends it with the key.
 * The singleton holds no state, and the working methods are static.
 */
package com.solritec.read.api;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.solritec.read.AppUtils;
import com.solritec.read.utils.DeviceInfo;
import com.aldano.library.log.AppLogger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestSigner {
    private static RequestSigner instance;

    /*** 生成32位小写十六进制摘要*/
    public static String digestHex(String string) {
        byte[] hash;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, while hexDigestUpper encodes as UTF-8, so
            // non-ASCII input can digest differently in the two methods.
            md.update(string.getBytes());
            hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("");
        }
        // BigInteger with signum 1 reads the digest as unsigned, but toString(16) drops leading
        // zero digits, so the loop pads back to 32; e.g. a digest whose first byte is 0x0a gives
        // 31 digits and gets one '0' prepended.
        StringBuilder hex = new StringBuilder(new BigInteger(1, hash).toString(16));
        int i = hex.length();
        for (int j = 0; j < 32 - i; j++) {
            hex.insert(0, "0");
        }
        return hex.toString().toLowerCase();
    }

    /*** 将文本进行摘要并将字母改为大写*/
    public static String hexDigestUpper(String cleartext) {
        MessageDigest alga;
        try {
            alga = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null rather than throwing when MD5 cannot be obtained, so callers must
            // handle a null result.
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = cleartext.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] mds = alga.digest(bytes);
        StringBuffer hash = new StringBuffer();
        for (int i = 0; i < mds.length; i++) {
            int v = mds[i] & 0xFF;
            // %02x keeps the leading zero of each byte, so the text is always 32 characters before
            // upper-casing.
            hash.append(String.format("%02x", v));
        }
        return hash.toString().toUpperCase();//增加改为大写
    }

    public static HttpParams buildParams(HashMap<String, Object> postParams, String randomKey, boolean isEncryption, long retime) {
        // The signature is written into the caller's own map, so the map passed in is changed;
        // retime only feeds the signature and is not added as a parameter.
        if (isEncryption) postParams.put(CommonParams.ncodeParam, RequestSigner.sign(randomKey, retime));
        // Keys are copied into a list first, and each value is then fetched again by its key.
        List<String> list = new ArrayList<>();
        list.clear();
        for (Map.Entry<String, Object> entry : postParams.entrySet()) {
            list.add(entry.getKey());
        }
        HttpParams params = new HttpParams();
        String str = "";
        for (String key : list) {
            try {
                // String.valueOf turns a null value into the text "null" instead of dropping the
                // entry.
                params.put(key, String.valueOf(postParams.get(key)));
                if (AppUtils.logEnabled)
                    str += key + "=" + postParams.get(key) + "&";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The length check avoids substring(0, -1) when the map is empty; otherwise the trailing
        // '&' is cut from the logged text.
        if (AppUtils.logEnabled && str.length() > 0)
            AppLogger.log("AppHttp", str.substring(0, str.length() - 1));
        return params;
    }

    // 非空参数按 key=value& 形式编码后忽略大小写排序，末尾拼接 key
    public static String buildSignString(Map<String, Object> paramMap, String key) {
        ArrayList<String> array = new ArrayList<>();
        try {
            for (Map.Entry<String, Object> stringObjectEntry : paramMap.entrySet()) {
                // Null values and values that are blank after trimming are left out, but kept
                // values are encoded untrimmed.
                if (stringObjectEntry.getValue() != null && !TextUtils.isEmpty(stringObjectEntry.getValue().toString().trim())) {
                    // Only the value is URL-encoded as UTF-8; the key is used as given, and each
                    // piece keeps its own trailing '&'.
                    array.add(stringObjectEntry.getKey() + "=" + URLEncoder.encode(stringObjectEntry.getValue().toString(), "UTF-8") + "&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String[] arrayToSort = array.toArray(new String[array.size()]);
        // Whole 'key=value&' pieces are compared ignoring case, so the '=' takes part in the
        // ordering; e.g. {b=2, A=1, c=' '} with key K gives 'A=1&b=2&key=K'.
        Arrays.sort(arrayToSort, String.CASE_INSENSITIVE_ORDER);
        StringBuilder stringBuilder = new StringBuilder();
        for (String aArrayToSort : arrayToSort) {
            stringBuilder.append(aArrayToSort);
        }
        String baseString = stringBuilder.toString();
        // With no usable values the result is just 'key=' followed by the key.
        return baseString + "key=" + key;
    }

    /**
     * Hashes the key, the device id from DeviceInfo and ncode joined in that order, so the same
     * key and ncode give different signatures on different devices.
     */
    public static String sign(String key, long ncode) {
        // 取首次摘要的前10位与第22位之后的部分拼接，再次摘要
        String ustr = RequestSigner.digestHex(key + DeviceInfo.getDeviceId(AppUtils.getApplication()) + ncode);
        // digestHex always returns 32 characters, so both substrings are in range and the joined
        // text is 20 characters long.
        String str = ustr.substring(0, 10) + ustr.substring(22, ustr.length());
        str = RequestSigner.digestHex(str);
        return str;
    }

    public static RequestSigner getInstance() {
        // Created lazily on first call, without synchronization.
        if (instance == null) instance = new RequestSigner();
        return instance;
    }

    private RequestSigner() {
    }

    public void init() {
    }
}
