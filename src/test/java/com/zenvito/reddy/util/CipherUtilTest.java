/*
 * Checks CipherUtil's triple-DES with a 16-byte two-part key in both its hex-string and byte-array
 * forms. It also checks that a wrong key length, data that is not a multiple of 8 bytes, or a null
 * key gives null.
 */
package com.zenvito.reddy.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CipherUtilTest {

    // 双倍长密钥 K1K2，期望值由 openssl enc -des-ede -nopad 独立算出
    private static final String KEY = "0123456789ABCDEFFEDCBA9876543210";
    private static final String DATA = "4E6F77206973207468652074696D6520";
    private static final String ENCRYPTED = "D80A0D8B2BAE5E4E6A0094171ABCFC27";

    @Test
    public void encryptsAndDecryptsWithDoubleLengthKey() {
        assertEquals(ENCRYPTED, CipherUtil.des3Encrypt(KEY, DATA));
        assertEquals(DATA, CipherUtil.des3Decrypt(KEY, ENCRYPTED));
        byte[] data = ISOUtil.hex2byte(DATA);
        // This round trip only shows that decrypt undoes encrypt; the exact ciphertext is pinned
        // by the hex checks above.
        assertArrayEquals(data, CipherUtil.des3Decrypt(ISOUtil.hex2byte(KEY), CipherUtil.des3Encrypt(ISOUtil.hex2byte(KEY), data)));
    }

    @Test
    public void rejectsWrongKeyLengthAndUnalignedData() {
        // 16 hex characters make an 8-byte key, and that length is refused.
        assertNull(CipherUtil.des3Encrypt("0123456789ABCDEF", DATA));
        assertNull(CipherUtil.des3Decrypt(KEY.substring(0, 16), ENCRYPTED));
        assertNull(CipherUtil.des3Encrypt(KEY, "01020304050607"));
        assertNull(CipherUtil.des3Decrypt(KEY, "01020304050607"));
        assertNull(CipherUtil.des3Encrypt(null, DATA));
    }
}
