/*
 * Pins RequestSigner.digestHex to 32 lowercase hex characters, including a digest of "x15" that
 * starts with a zero digit, which a conversion without padding would drop.
 */
package com.solritec.read.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RequestSignerTest {

    @Test
    public void digestIsLowercaseHexPaddedTo32() {
        assertEquals("0e39f3f6", RequestSigner.digestHex("x15").substring(0, 8));
        assertEquals(32, RequestSigner.digestHex("x15").length());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", RequestSigner.digestHex("abc"));
    }
}
