/*
 * Pins hash, MAC and AES helpers in CommonUtil and HashUtils to known digests. It also checks hex
 * formatting, null returns for missing files and for bad key lengths, the signing of a CDN URL
 * built from a report URL, and DeltaUtils' signed delta.
 */
package com.aldano.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class HashingTest {

    @Test
    public void md5HexKeepsLeadingZeros() throws Exception {
        // The well-known MD5 of "abc"; the bytes form in HashUtils must agree with the string
        // form.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonUtil.md5("abc"));
        assertEquals(CommonUtil.md5("abc"), HashUtils.md5Bytes("abc".getBytes()));
        // Each byte becomes exactly two lowercase hex digits, and negative bytes are read
        // unsigned: 0, 15, -1 give 00, 0f, ff.
        assertEquals("000fff", HashUtils.bytesToHex(new byte[]{0, 15, -1}));
        // fileMd5 used to drop the leading zero of this digest (31 chars).
        File file = File.createTempFile("md5", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "x15".getBytes());
        // This expected digest starts with a zero digit, so the output is only right if every byte
        // keeps both hex digits.
        assertEquals("0e39f3f6373d84e769136923b2a7cef5", HashUtils.fileMd5(file));
        // A file that does not exist gives null rather than an exception.
        assertNull(HashUtils.fileMd5(new File(file.getPath() + ".missing")));
    }

    @Test
    public void hmacAndAes() throws Exception {
        // The first argument is the message and the second the key; the result is 40 hex
        // characters, the 20 bytes of SHA-1.
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", CommonUtil.hmacSha1Hex("what do ya want for nothing?", "Jefe"));
        // A 16-byte key encrypts the 5-byte input to one 16-byte block, shown as 32 hex
        // characters.
        assertEquals("30e7cbb71cd9d18812e3ee5c3f294563", CommonUtil.encryptAes("hello", "0123456789abcdef"));
        // A 5-byte key is rejected with null, not an exception.
        assertNull(CommonUtil.encryptAes("hello", "short"));
        // 16 chars but 48 bytes: rejected like any other key that is not 16 bytes, not thrown.
        assertNull(CommonUtil.encryptAes("hello", "密钥密钥密钥密钥密钥密钥密钥密钥"));
    }

    @Test
    public void cdnUrlIsSignedFromTheReport() {
        CdnUrlBuilder builder = new CdnUrlBuilder();
        // The CRC-based signature of a timestamp string is 32 hex characters.
        assertEquals("63da0f223a8de37e96f0a4cb34fe641f", builder.signWithCrc("1700000000"));
        // domain is the last parameter, with no '&' after it.
        List<String> urls = builder.buildUrlsFromReport("http://api-test.example/jrys/v/a/f1.ts?path=p&protocol=https&domain=cdn.example");
        // The host comes from the domain parameter, the scheme from protocol, and the path is hls/
        // plus path plus the file name; cdeid and cdekey are 32-hex values and cdetm is the
        // expiry.
        String url = urls.get(0);
        assertTrue(url, url.matches("https://cdn\\.example/hls/p/f1\\.ts\\?appid=YOUR_APP_ID&cde=3008&cdeid=[0-9a-f]{32}&cdekey=[0-9a-f]{32}&cdetm=\\d+&splatid="));
        // The expiry is taken from the URL itself, since it is computed at build time and cannot
        // be hard-coded.
        String expire = url.replaceAll(".*cdetm=(\\d+).*", "$1");
        // The second list entry is the MD5 of "file,expiry,signature", using the same expiry found
        // in the URL.
        assertEquals(CommonUtil.md5("f1.ts," + expire + "," + builder.signWithCrc(expire)), urls.get(1));
    }

    @Test
    public void signedDeltaUsesExactHalves() {
        // (15, 1) halves to 7.5 and 0.5; integer halves 7 and 0 gave 2.
        assertEquals(1, DeltaUtils.calculateSignedDelta(15, 1));
        assertEquals(-5, DeltaUtils.calculateSignedDelta(100, 40));
    }
}
