/*
 * Tests the base64 and MD5 helpers, the mapping from architecture name to bitness, and OS
 * detection in Environment.
 */
package com.belbelio.webapis.utils;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void base64GoesBothWaysAndRefusesEmptyInput() throws Exception {
        // "hi" encodes to "aGk=", non-ASCII text survives a round trip, and an empty input to
        // encode or a null input to decode throws IllegalArgumentException.
        assertEquals("aGk=", Encoding.encodeBase64("hi"));
        assertEquals("héllo", Encoding.decodeBase64(Encoding.encodeBase64("héllo")));
        assertThrows(IllegalArgumentException.class, () -> Encoding.encodeBase64(""));
        assertThrows(IllegalArgumentException.class, () -> Encoding.decodeBase64(null));
    }

    @Test
    void md5HashIsTheDigestOfTheUtf8Bytes() throws Exception {
        // hashMD5 gives the raw digest bytes read as a UTF-8 string, not hex, so the expected
        // value is built the same way from the hex digest of "abc".
        byte[] digest = HexFormat.of().parseHex("900150983cd24fb0d6963f7d28e17f72");
        assertEquals(new String(digest, StandardCharsets.UTF_8), Security.hashMD5("abc"));
        assertThrows(IllegalArgumentException.class, () -> Security.hashMD5(""));
    }

    @Test
    void architectureNamesGiveTheirBitness() {
        // i686 maps to 32 and AMD64 to 64, while a name it does not know, such as x86-32, gives 0.
        assertEquals(32, Environment.getArchitectureBitness("i686"));
        assertEquals(64, Environment.getArchitectureBitness("AMD64"));
        assertEquals(0, Environment.getArchitectureBitness("x86-32"));
    }

    @Test
    void osTypeFollowsTheOsName() {
        // Runs only on Linux, where the OS type must be "Linux".
        assumeTrue(System.getProperty("os.name").equals("Linux"));
        assertEquals("Linux", Environment.getOSType());
        assertTrue(Environment.isOSLinux());
        assertFalse(Environment.isOSWindows());
    }
}
